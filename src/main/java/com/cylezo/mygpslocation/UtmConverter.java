/*
 * Converts latitude and longitude in degrees to a UTM string made of zone number, latitude band
 * letter, easting and northing. formatCoordinates derives the zone from the longitude, and project
 * converts to radians and calls projectToUtm. That method runs the transverse Mercator series
 * around the zone's central meridian, then applies the scale factor and the false easting and
 * northing.
 */
package com.cylezo.mygpslocation;

public abstract class UtmConverter {

	private static double semiMajorAxis = 6378137;
	private static double semiMinorAxis = 6356752.314;
	private static double scaleFactor = 0.9996;

	/**
	 * Meridian arc length from the equator to latitude x in radians, as a series in n, the ratio
	 * of the difference of the two axes to their sum.
	 */
	private static double meridianArc(double x) {
		var n = (semiMajorAxis - semiMinorAxis) / (semiMajorAxis + semiMinorAxis);

		var first  = (((semiMajorAxis + semiMinorAxis) / 2) * (1 + Math.pow(n, 2) / 4 + Math.pow(n, 4) / 64));
		var second = (-3 * n / 2 + 9 * Math.pow(n, 3) / 16 - 3 * Math.pow(n, 5) / 32) * sin(2 * x);
		var third  = (15 * Math.pow(n, 2) / 16 - 15 * Math.pow(n, 4) / 32) * sin(4 * x);
		var fourth = (-35 * Math.pow(n, 3) / 48 + 105 * Math.pow(n, 5) / 256) * sin(6 * x);
		var fifth  = (315 * Math.pow(n, 4) / 512) * sin(8 * x);

		return first * (x + second + third + fourth + fifth);
	}

	private static double toRadians(double a) {
		return a / 180 * Math.PI;
	}

	private static double sin(double a) {
		return Math.sin(a);
	}

	private static double cos(double a) {
		return Math.cos(a);
	}

	private static double tan(double a) {
		return Math.tan(a);
	}

	private static int projectToUtm(double lat, double lon, int zone, double[] utmData) {
		computeTransverseMercator(lat, lon, centralMeridian(zone), utmData);

		// Easting is scaled and offset by 500000 m, so points west of the central meridian stay
		// positive; northing is only scaled.
		utmData[0] = utmData[0] * scaleFactor + 500000;
		utmData[1] = utmData[1] * scaleFactor;

		// Southern hemisphere uses a false northing of 10,000 km
		if (utmData[1] < 0) {
			utmData[1] = utmData[1] + 10000000;
		}

		return zone;
	}

	/**
	 * Expects lat, lon and lambda0 in radians; writes the unscaled easting offset from the central
	 * meridian to utm[0] and the unscaled northing to utm[1].
	 */
	private static void computeTransverseMercator(double lat, double lon, double lambda0, double[] utm) {
		var eSquared   = (Math.pow(semiMajorAxis, 2) - Math.pow(semiMinorAxis, 2)) / Math.pow(semiMinorAxis, 2);
		var phi1Latrad = lat;

		var phi1Tan  = tan(phi1Latrad);
		var n        = Math.pow(semiMajorAxis, 2) / (semiMinorAxis * Math.sqrt(1 + eSquared * Math.pow(cos(phi1Latrad), 2)));
		var t        = Math.pow(tan(phi1Latrad), 2);
		var c        = eSquared * Math.pow(cos(phi1Latrad), 2);
		var deltaLon = lon - lambda0;
		var a        = cos(phi1Latrad) * deltaLon;
		var m        = meridianArc(phi1Latrad);

		utm[0] = n * (a +
				(1 - t + c) * Math.pow(a, 3) / 6 +
				(5 - 18 * t + Math.pow(t, 2) + 14 * c - 58 * t * c) * Math.pow(a, 5) / 120 +
				(61 - 479 * t + 179 * Math.pow(t, 2) - Math.pow(t, 3)) * Math.pow(a, 7) / 5040);

		utm[1] = m + phi1Tan *
			(n * Math.pow(cos(phi1Latrad), 2) * Math.pow(deltaLon, 2) / 2 +
			n * Math.pow(cos(phi1Latrad), 4) *
				(5 - t + 9 * c + 4 * Math.pow(c, 2)) *
				Math.pow(deltaLon, 4) / 24 +
			(61 - 58 * t + Math.pow(t, 2) +
				270 * c - 330 * t * c) *
				Math.pow(cos(phi1Latrad), 6) *
				n * Math.pow(deltaLon, 6) / 720 +
			(1385 - 3111 * t + 543 * Math.pow(t, 2) - Math.pow(t, 3)) *
				n *
				Math.pow(cos(phi1Latrad), 8) *
				Math.pow(deltaLon, 8) / 40320);
	}

	private static double centralMeridian(int zone) {
		// Example: zone 33 gives -183 + 198 = 15 degrees.
		return toRadians(-183.0 + 6.0 * zone);
	}

	private static String latitudeBand(double latitude) {
		var letters = new String[] {"C", "D", "E", "F", "G", "H", "J", "K", "L", "M", "N", "P", "Q", "R", "S", "T", "U", "V", "W"};
		var band = "X";

		// Bands are 8 degrees tall: latitude 52.5 gives (int)132.5 = 132, and 132 / 8 = 16, letter
		// U. Outside -80 to 72 the result stays X.
		if (latitude >= -80 && latitude < 72) {
			band = letters[(int)(latitude + 80) / 8];
		}

		return band;
	}

	static String formatCoordinates(double latitude, double longitude) {
		var utmData = project(longitude, latitude);

		// Example: longitude 13.4 gives floor(193.4 / 6) = 32, so zone 33.
		var zone = (int)Math.floor((longitude + 180) / 6) + 1;
		var band = latitudeBand(latitude);

		return zone + band + " " +
			format(String.valueOf(Math.round(utmData[0])), 6) + " " +
			format(String.valueOf(Math.round(utmData[1])), 7);
	}

	private static String format(String input, int width) {
		// Left-pads with spaces to the width, then turns those spaces into zeros; for example
		// 12345 at width 6 becomes 012345.
		return String.format("%" + width + "s", input).replaceAll(" ", "0");
	}

	/**
	 * Takes longitude first, the reverse of the parameter order of formatCoordinates.
	 */
	private static double[] project(double longitude, double latitude) {
		var utmData = new double[] { 0, 0 };

		var zone = (int)Math.floor((longitude + 180) / 6) + 1;

		projectToUtm(toRadians(latitude), toRadians(longitude), zone, utmData);

		return utmData;
	}
}
