/*
 * Robolectric tests over the process-wide PlaceDatabase: DAO calls run on one worker thread and
 * the test thread blocks for each result, while LiveData results are awaited until the latest
 * emission matches. They cover sort order and updates, full-text search through PlaceRepository,
 * and the tolerances of Place equality.
 */
package app.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.cylezo.mygpslocation.AppDriver;
import com.cylezo.mygpslocation.db.PlaceDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceStoreTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * A single thread runs the submitted writes in order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private PlaceDao dao;

    @Before
    public void openAnEmptyDatabase() {
        // Each test expects an empty database: for example, getAll returns exactly three rows
        // after three inserts.
        AppDriver.forgetDatabase();
        dao = PlaceDatabase.getInstance(application).placeDao();
    }

    /** Room refuses the main thread. */
    private <T> T onWorker(Callable<T> work) throws Exception {
        // get blocks until the work ends and rethrows its failure wrapped in an
        // ExecutionException.
        return worker.submit(work).get();
    }

    private static List<String> titles(List<Place> places) {
        List<String> titles = new ArrayList<>();
        for (Place place : places) {
            titles.add(place.title);
        }
        return titles;
    }

    private static List<String> waitForTitles(LiveData<List<Place>> live, String... expected) {
        List<List<Place>> seen = new ArrayList<>();
        live.observeForever(seen::add);
        // Earlier emissions that do not yet reflect the last write are ignored; only the latest
        // one must match.
        AppDriver.waitFor(() -> !seen.isEmpty() && titles(seen.get(seen.size() - 1)).equals(Arrays.asList(expected)));
        return titles(seen.get(seen.size() - 1));
    }

    @Test
    public void writesKeepRowsInTitleThenCreationOrder() throws Exception {
        long id = onWorker(() -> dao.insert(new Place("Beta", 1.0, 2.0, null, 10L)));
        onWorker(() -> {
            dao.insertAll(Arrays.asList(new Place("Alpha", 3.0, 4.0, null, 20L), new Place("Beta", 5.0, 6.0, 7.5, 5L)));
            return null;
        });
        List<Place> all = onWorker(dao::getAll);
        // Rows inserted as Beta(10), Alpha(20), Beta(5) come back as Alpha, Beta(5), Beta(10): by
        // title, then by creation time.
        assertEquals(Arrays.asList("Alpha", "Beta", "Beta"), titles(all));
        assertEquals(7.5, all.get(1).altitude, 0.0);
        assertNull(all.get(2).altitude);
        assertEquals(id, all.get(2).id);

        onWorker(() -> {
            dao.updateTitle(id, "Gamma");
            dao.updateLocation(id, 8.0, 9.0);
            // Deleting an id with no row changes nothing.
            dao.deleteById(12345);
            return null;
        });
        // Renamed to Gamma it still sorts third, and createdAt stays 10.
        Place moved = onWorker(dao::getAll).get(2);
        assertEquals("Gamma", moved.title);
        assertEquals(8.0, moved.latitude, 0.0);
        assertEquals(9.0, moved.longitude, 0.0);
        assertEquals(10L, moved.createdAt);

        onWorker(() -> {
            dao.deleteById(id);
            return null;
        });
        assertEquals(Arrays.asList("Alpha", "Beta"), titles(onWorker(dao::getAll)));
    }

    @Test
    public void searchMatchesWordPrefixesAndFollowsRenamesAndDeletes() throws Exception {
        PlaceRepository repository = PlaceRepository.getInstance(application);
        // Quotes are doubled and the term quoted with a trailing star: ab"c becomes "ab""c*".
        assertEquals("\"ab\"\"c*\"", repository.toFtsQuery("ab\"c"));

        long townsend = onWorker(() -> dao.insert(new Place("Townsend", 0, 0, null, 1L)));
        long hall = onWorker(() -> dao.insert(new Place("Old Town Hall", 0, 0, null, 2L)));
        onWorker(() -> dao.insert(new Place("English Garden", 0, 0, null, 3L)));

        // Matches "Townsend" by prefix and the word "Town" in "Old Town Hall", but not "English
        // Garden".
        LiveData<List<Place>> town = repository.search("town");
        waitForTitles(town, "Old Town Hall", "Townsend");

        // The same LiveData re-emits after a rename or removal, through the tracker's mapping of
        // places_fts to places.
        repository.renamePlace(townsend, "Bridge");
        waitForTitles(town, "Old Town Hall");
        repository.removePlace(hall);
        waitForTitles(town);

        // A lone quote yields no rows; an empty query yields every remaining place.
        waitForTitles(repository.search("\""));
        waitForTitles(repository.search(""), "Bridge", "English Garden");
    }

    @Test
    public void placesEqualWithinTheirTolerances() {
        Place place = new Place(1, "Home", 48.0, 11.0, 500.0, 100L);
        assertEquals(place, new Place(2, "Home", 48.0000009, 10.9999991, 500.09, 100L));
        assertEquals(place.hashCode(), new Place(2, "Home", 48.0000009, 10.9999991, 500.09, 100L).hashCode());
        assertNotEquals(new Place(null, 48.0, 11.0, 500.0, 100L), place);
        assertNotEquals(place, new Place("Home", 48.0000011, 11.0, 500.0, 100L));
        assertNotEquals(place, new Place("Home", 48.0, 11.0000011, 500.0, 100L));
        assertNotEquals(place, new Place("Home", 48.0, 11.0, 500.11, 100L));
        // A null altitude matches only another null, in either order; createdAt and title must be
        // exact.
        assertNotEquals(place, new Place("Home", 48.0, 11.0, null, 100L));
        assertNotEquals(new Place("Home", 48.0, 11.0, null, 100L), place);
        assertNotEquals(place, new Place("Home", 48.0, 11.0, 500.0, 101L));
        assertNotEquals(place, new Place("Work", 48.0, 11.0, 500.0, 100L));
        assertTrue(new Place("Home", 48.0, 11.0, null, 100L).equals(new Place("Home", 48.0, 11.0, null, 100L)));
    }
}
