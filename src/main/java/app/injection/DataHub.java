/*
 * Serializes the saved places into one PlaceListMessage and merges such a message back into the
 * saved places. Both directions reach the data through PlaceListModel: write reads getPlaces and
 * the device name, and read adds only new places through savePlaces. backup and restore queue
 * their work on one single-thread executor, so jobs run one after another in submission order.
 * Each job posts its outcome as a sticky event, which leaves the last outcome on the bus for
 * subscribers that register later. write can also be called directly, and then runs on the
 * caller's thread.
 */
package app.injection;

import app.places.Place;
import app.proto.LocationMessage;
import app.proto.PlaceListMessage;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.Timestamp;

import events.BackupFinished;
import events.BackupRestorationFinished;
import events.RestorationResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the saved places as one PlaceListMessage and reads them back. Backups and restorations
 * run one at a time on a worker thread and post their outcome as a sticky event.
 */
public class DataHub {
    private static final int VERSION = 1;

    private final PlaceListModel model;
    private final EventBus eventBus;
    /**
     * One worker thread for the hub's whole life serializes backups and restorations, so a restore
     * queued after a backup sees the places as they are when it runs.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public DataHub(PlaceListModel model, EventBus eventBus) {
        this.model = model;
        this.eventBus = eventBus;
    }

    public void backup(OutputStreamSupplier destination) {
        executor.execute(() -> eventBus.postSticky(new BackupFinished(write(destination))));
    }

    /** Writes on the calling thread and closes the stream; false when writing failed. */
    public boolean write(OutputStreamSupplier destination) {
        List<LocationMessage> places = new ArrayList<>();
        for (Place place : model.getPlaces()) {
            places.add(toMessage(place));
        }
        PlaceListMessage message = (PlaceListMessage) PlaceListMessage.newBuilder()
                .setVersion(VERSION)
                .setDeviceName(model.getDeviceName())
                .setCreatedAt(timestamp(System.currentTimeMillis()))
                .addAllPlaces(places)
                .build();
        // try-with-resources closes the stream even when writeTo throws. Only IOException becomes
        // false; any other exception reaches the caller, which inside backup is the worker thread,
        // and then no BackupFinished is posted.
        try (OutputStream output = destination.open()) {
            message.writeTo(output);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Goes through the same queue and merge as restore; the supplied source decides how the bytes
     * are opened.
     */
    public void importPlaces(InputStreamSupplier source) {
        restore(source);
    }

    /** Saves the places of the message that are not saved already. */
    public void restore(InputStreamSupplier source) {
        executor.execute(() -> eventBus.postSticky(new BackupRestorationFinished(read(source))));
    }

    private RestorationResult read(InputStreamSupplier source) {
        PlaceListMessage message;
        try (InputStream input = source.open()) {
            message = PlaceListMessage.parseFrom(input);
        } catch (IOException e) {
            return RestorationResult.failure();
        }
        // Skips places that are already saved and places repeated inside the message. Both checks
        // use Place.equals through List.contains, so each check scans its whole list.
        List<Place> saved = model.getPlaces();
        List<Place> restored = new ArrayList<>();
        for (Object item : message.getPlacesList()) {
            Place place = toPlace((LocationMessage) item);
            if (!saved.contains(place) && !restored.contains(place)) {
                restored.add(place);
            }
        }
        model.savePlaces(restored);
        // The skipped count is everything in the message that was not added. With 5 places, 2 of
        // them already saved and 1 repeated, 2 are saved and 3 are reported skipped.
        return RestorationResult.success(restored.size(), message.getPlacesCount() - restored.size());
    }

    private static LocationMessage toMessage(Place place) {
        LocationMessage.LocationBuilder builder = LocationMessage.newBuilder()
                .setTitle(place.title)
                .setLatitude(place.latitude)
                .setLongitude(place.longitude)
                .setCreatedAt(timestamp(place.createdAt));
        // Altitude is optional. A null altitude leaves the wrapper unset, so toPlace sees
        // hasAltitude false and gives back null rather than 0.
        if (place.altitude != null) {
            builder.setAltitude(DoubleValue.of(place.altitude));
        }
        return (LocationMessage) builder.build();
    }

    private static Place toPlace(LocationMessage message) {
        Double altitude = message.hasAltitude() ? message.getAltitude().getValue() : null;
        Timestamp createdAt = message.getCreatedAt();
        // Converts the timestamp back to epoch milliseconds: seconds 1 and nanos 500000000 give
        // 1000 + 500 = 1500. Precision below a millisecond is dropped.
        return new Place(message.getTitle(), message.getLatitude(), message.getLongitude(), altitude,
                createdAt.getSeconds() * 1000 + createdAt.getNanos() / 1000000);
    }

    /**
     * Splits epoch milliseconds into whole seconds and the remaining nanoseconds, so 1500 ms
     * becomes seconds 1 and nanos 500000000.
     */
    private static Timestamp.Builder timestamp(long millis) {
        return Timestamp.newBuilder()
                .setSeconds(millis / 1000)
                .setNanos((int) (millis % 1000) * 1000000);
    }
}
