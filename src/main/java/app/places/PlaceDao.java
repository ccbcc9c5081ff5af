package app.places;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data Access Object
 * Provides methods that the rest of the app uses to interact with data in the places table.
 */
public interface PlaceDao {

    /**
     * Returns the row id the database gave the new place.
     */
    long insert(Place place);

    void insertAll(List<Place> places);

    void deleteById(long id);

    void updateLocation(long id, double latitude, double longitude);

    void updateTitle(long id, String title);

    List<Place> getAll();

    LiveData<List<Place>> getAllLive();

    /**
     * ftsQuery goes straight into a full-text MATCH, so it must already be in FTS syntax.
     */
    LiveData<List<Place>> searchPlaces(String ftsQuery);
}
