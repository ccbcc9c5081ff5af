package app.injection;

import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

import app.places.Place;

import java.util.List;

/** The saved places as a backup sees them: where they come from, where new ones go, and the device. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class PlaceListModel {
    private final Supplier placeSource;
    private final String deviceName;
    private final Consumer placeSink;

    public PlaceListModel(Supplier placeSource, String deviceName, Consumer placeSink) {
        this.placeSource = placeSource;
        this.deviceName = deviceName;
        this.placeSink = placeSink;
    }

    public List<Place> getPlaces() {
        return (List<Place>) placeSource.get();
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void savePlaces(List<Place> places) {
        placeSink.accept(places);
    }
}
