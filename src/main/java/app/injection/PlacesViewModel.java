/*
 * Holds the lifecycle-aware lists of places for the UI and sends edits to the repository obtained
 * from PlaceRepository.getInstance. Two LiveData streams come from the repository's search: one is
 * fixed on the empty query, the other re-runs the search whenever setSearchQuery changes the
 * query. Inserts, deletions, moves and renames go straight to the repository.
 */
package app.injection;

import app.places.Place;
import app.places.PlaceRepository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.List;

/** Exposes the saved places and the places matching the search query. */
public class PlacesViewModel extends AndroidViewModel {
    private final PlaceRepository repository;

    // Current search query.
    private final MutableLiveData<String> searchQuery;
    private final LiveData<List<Place>> places;
    private final LiveData<List<Place>> filteredPlaces;

    public PlacesViewModel(Application application) {
        super(application);
        repository = PlaceRepository.getInstance(application);
        searchQuery = new MutableLiveData<>("");
        // places is bound once to search(""), so it does not follow the search query.
        places = repository.search("");
        // Each time searchQuery emits, switchMap drops the previous search LiveData and follows a
        // new repository.search result. It starts from the empty query set above, so at first it
        // matches places.
        filteredPlaces = Transformations.switchMap(searchQuery, repository::search);
    }

    public void insertPlace(Place place) {
        repository.addPlace(place);
    }

    public void deletePlace(long placeId) {
        repository.removePlace(placeId);
    }

    public LiveData<List<Place>> getPlaces() { return places; }

    public LiveData<List<Place>> getFilteredPlaces() { return filteredPlaces; }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setSearchQuery(String query) { searchQuery.setValue(query); }

    public void updateLocation(long placeId, double latitude, double longitude) {
        repository.updateLocation(placeId, latitude, longitude);
    }

    public void renamePlace(long placeId, String title) {
        repository.renamePlace(placeId, title);
    }
}
