package app.places;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.cylezo.mygpslocation.db.PlaceDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Entry point for managing places data
 */
public class PlaceRepository {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PlaceRepository sInstance;
    private final PlaceDao dao;
    private final Executor executor;

    private PlaceRepository(Application application) {
        dao = PlaceDatabase.getInstance(application).placeDao();
        // One thread runs every write, in the order the calls were made.
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Note: this is a Singleton - returns the single shared instance of the repository.
     */
    public synchronized static PlaceRepository getInstance(Application application) {
        // Only the first Application passed is used; later calls return the same instance.
        if (sInstance == null) {
            sInstance = new PlaceRepository(application);
        }
        return sInstance;
    }

    // Inserts the place and stores the generated id in it
    private void insertPlace(Place place) {
        // Runs on the executor thread, so place.id is set only after addPlace has already
        // returned.
        long placeId = dao.insert(place);
        place.id = placeId;
    }

    // Call within execute to avoid blocking main thread on DB query
    private void deletePlace(long placeId) {
        dao.deleteById(placeId);
    }

    /**
     * Returns at once. Callers must not rely on place.id being set yet.
     */
    public void addPlace(Place place) {
        executor.execute(() -> insertPlace(place));
    }

    public void removePlace(long placeId) {
        executor.execute(() -> deletePlace(placeId));
    }

    public LiveData<List<Place>> search(String query) {
        // An empty query lists every place instead of running a full-text MATCH.
        if (query.isEmpty()) {
            return dao.getAllLive();
        }

        return dao.searchPlaces(toFtsQuery(query));
    }

    /**
     * SQLite FTS supports prefix matching - i.e. search by part of the phrase (word)
     * To match parts of the phrase, searched string must be wrapped into quotes and asterisk symbols
     */
    String toFtsQuery(String query) {
        // Inner quotes are doubled and a trailing asterisk gives prefix matching: ab"c becomes
        // "ab""c*".
        return '\"' + query.replaceAll("\"", "\"\"") + "*\"";
    }

    private void updatePlaceLocation(long placeId, double latitude, double longitude) {
        dao.updateLocation(placeId, latitude, longitude);
    }

    private void updatePlaceTitle(long placeId, String newTitle) {
        dao.updateTitle(placeId, newTitle);
    }

    /**
     * Queued behind any earlier add, remove or rename on the same thread.
     */
    public void updateLocation(long placeId, double latitude, double longitude) {
        executor.execute(() -> updatePlaceLocation(placeId, latitude, longitude));
    }

    public void renamePlace(long placeId, String newTitle) {
        executor.execute(() -> updatePlaceTitle(placeId, newTitle));
    }
}
