package app.injection;

import app.places.Place;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;
import java.util.stream.Collectors;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Utility for syncing Markers to the map marker objects. */
public abstract class MarkerSyncs {
    // Brings the map markers in line with the places: markers of known places are updated,
    // markers of removed places are removed and markers for new places are created.
    public static void syncMarkers(List<Place> places, Map<Long, b2.d_2> existingMarkers, Function<b2.e_2, b2.d_2> markerFactory) {
        // toMap throws IllegalStateException when two places share an id, so ids must be unique.
        Map<Long, Place> newMarkers = places.stream().collect(Collectors.toMap(MarkerSyncs::getMarkerId, MarkerSyncs::wrapMarker));
        // Remove Markers for non-existent Places.
        Set<Long> shouldRemoveKeys = new HashSet<>();
        for (Map.Entry<Long, b2.d_2> entry : existingMarkers.entrySet()) {
            if (newMarkers.containsKey(entry.getKey())) {
                String title = newMarkers.get(entry.getKey()).title;
                // Sets the title only when it differs.
                if (!Objects.equals(entry.getValue().b(), title)) {
                    entry.getValue().f(title);
                }
                b2.d_2 marker = entry.getValue();
                if (marker.d()) {
                    marker.c();
                    marker.g();
                }
            } else {
                entry.getValue().e();
                shouldRemoveKeys.add(entry.getKey());
            }
        }
        // Keys are removed after the loop, because removing them while iterating would throw
        // ConcurrentModificationException.
        existingMarkers.keySet().removeAll(shouldRemoveKeys);
        // Add Markers for new Places.
        newMarkers.keySet().removeAll(existingMarkers.keySet());
        // At this point newMarkers holds only places without a marker. Trimming it leaves the
        // caller's list untouched.
        for (Map.Entry<Long, Place> place : newMarkers.entrySet()) {
            b2.d_2 marker = markerFactory.apply(new b2.e_2()
                    .q(new LatLng(place.getValue().latitude, place.getValue().longitude))
                    .r(place.getValue().title)
                    .c(true));
            // Afterwards existingMarkers holds exactly one entry per place id.
            existingMarkers.put(place.getKey(), marker);
        }
    }

    public static Place wrapMarker(Place place) { return place; }

    public static Long getMarkerId(Place place) { return place.id; }
}
