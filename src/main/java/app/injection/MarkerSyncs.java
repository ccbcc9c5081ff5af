package app.injection;

import app.places.Place;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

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
    public static void syncMarkers(List<Place> places, Map<Long, Marker> existingMarkers, Function<MarkerOptions, Marker> markerFactory) {
        // toMap throws IllegalStateException when two places share an id, so ids must be unique.
        Map<Long, Place> placesById = places.stream().collect(Collectors.toMap(MarkerSyncs::getPlaceId, MarkerSyncs::identity));
        // Remove Markers for non-existent Places.
        Set<Long> shouldRemoveKeys = new HashSet<>();
        for (Map.Entry<Long, Marker> entry : existingMarkers.entrySet()) {
            if (placesById.containsKey(entry.getKey())) {
                String title = placesById.get(entry.getKey()).title;
                // Sets the title only when it differs.
                if (!Objects.equals(entry.getValue().getTitle(), title)) {
                    entry.getValue().setTitle(title);
                }
                Marker marker = entry.getValue();
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                    marker.showInfoWindow();
                }
            } else {
                entry.getValue().remove();
                shouldRemoveKeys.add(entry.getKey());
            }
        }
        // Keys are removed after the loop, because removing them while iterating would throw
        // ConcurrentModificationException.
        existingMarkers.keySet().removeAll(shouldRemoveKeys);
        // Add Markers for new Places.
        placesById.keySet().removeAll(existingMarkers.keySet());
        // At this point placesById holds only places without a marker. Trimming it leaves the
        // caller's list untouched.
        for (Map.Entry<Long, Place> place : placesById.entrySet()) {
            Marker marker = markerFactory.apply(new MarkerOptions()
                    .position(new LatLng(place.getValue().latitude, place.getValue().longitude))
                    .title(place.getValue().title)
                    .draggable(true));
            // Afterwards existingMarkers holds exactly one entry per place id.
            existingMarkers.put(place.getKey(), marker);
        }
    }

    public static Place identity(Place place) { return place; }

    public static Long getPlaceId(Place place) { return place.id; }
}
