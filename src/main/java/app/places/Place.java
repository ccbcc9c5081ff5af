package app.places;

import java.util.Objects;

/**
 * Point on the map with additional info:
 *   - title
 *   - coordinates
 */
public class Place {

    /**
     * Not final: the repository writes the generated row id here after insert. It stays 0 until
     * then, and insert binds 0 as NULL.
     */
    public long id;
    public final String title;
    public final double latitude;
    public final double longitude;
    /**
     * Null when altitude is unknown. It is stored as SQL NULL and read back as null.
     */
    public final Double altitude;

    /**
     * Milliseconds since the epoch. It also breaks ties between equal titles in the sorted
     * queries.
     */
    public final long createdAt;

    public Place(String title, double latitude, double longitude, Double altitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        // Stamps the current time, so two places built at different moments never compare equal.
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Equality ignores id. Latitude and longitude match within 0.000001 each, and altitude within
     * 0.1, while createdAt and title must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Place that = (Place) o;
        // Compare latitude and longitude with a small tolerance
        if (Math.abs(that.latitude - this.latitude) > 0.000001) return false;
        if (Math.abs(that.longitude - this.longitude) > 0.000001) return false;
        // A place with an altitude never equals one without.
        if (that.altitude != null && this.altitude == null) return false;
        if (that.altitude == null && this.altitude != null) return false;
        // Compare altitude with a tolerance of 0.1
        if (that.altitude != null && Math.abs(that.altitude - this.altitude) > 0.1) return false;
        if (this.createdAt != that.createdAt) return false;
        return Objects.equals(this.title, that.title);
    }

    @Override
    public int hashCode() {
        // Only the fields that equals matches exactly, so places equal within the tolerances hash alike.
        return Objects.hash(title, createdAt);
    }

    // Constructor without id
    public Place(String title, double latitude, double longitude, Double altitude, long createdAt) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.createdAt = createdAt;
    }

    // Constructor with id, used when reading rows from the database
    public Place(long id, String title, double latitude, double longitude, Double altitude, long createdAt) {
        this.id = id;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.createdAt = createdAt;
    }
}
