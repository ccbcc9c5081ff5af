/*
 * Checks the drawer's export, backup and restore, and the place exchange with a companion app
 * through the import action. Document requests are answered with one in-memory URI. Each test
 * starts MainActivity on a fresh database through AppDriver and saves places through
 * PlaceRepository. It then waits for the toast that ends the job, because the work finishes off
 * the main thread. CSV export is compared as text, and backups are gunzipped and parsed as a
 * PlaceListMessage. Restore and companion input is built with message(), and gzipped with gzip()
 * when it is a document.
 */
package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.intents.ImportRequestIntent;
import app.places.Place;
import app.places.PlaceRepository;
import app.proto.LocationMessage;
import app.proto.PlaceListMessage;

import com.cylezo.mygpslocation.db.PlaceDatabase;
import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.navigation.NavigationView;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackupJobsTest {
    /**
     * Every document request is answered with this URI, and each test registers an input or output
     * stream for it on the shadow content resolver, so reads and writes stay in memory.
     */
    private static final Uri DOCUMENT = Uri.parse("content://documents/places");

    /**
     * Adds each place through the repository, then polls the database until it holds as many
     * places as were passed; that count only matches because AppDriver.start dropped the database
     * first, so on a non-empty database the wait runs into its timeout.
     */
    private static void save(Place... places) {
        for (Place place : places) {
            PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).addPlace(place);
        }
        AppDriver.waitFor(() -> savedTitles().size() == places.length);
    }

    private static List<String> savedTitles() {
        try {
            List<String> titles = new ArrayList<>();
            // Runs the query on a single-thread executor and blocks on get(), so the read happens
            // off the main thread that waitFor keeps idling.
            for (Place place : Executors.newSingleThreadExecutor().submit(() ->
                    PlaceDatabase.getInstance(RuntimeEnvironment.getApplication()).placeDao().getAll()).get()) {
                titles.add(place.title);
            }
            return titles;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the drawer item and answers the document request that it starts with DOCUMENT. */
    private static Intent pick(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Picking the item starts a document request; answering it with RESULT_OK and DOCUMENT as
        // data plays the part of the system picker, and the request is returned so tests can check
        // its action and MIME type.
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivity();
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(DOCUMENT));
        return request;
    }

    /**
     * Toasts follow background work, so the latest toast is polled until it matches rather than
     * read once.
     */
    private static void waitForToast(String text) {
        AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds the uncompressed form of a place list with version 1; created times are milliseconds
     * cut to whole seconds, so 1_000L becomes 1 and 3_000L becomes 3, and altitude is never set.
     */
    private static byte[] message(Place... places) {
        PlaceListMessage.PlaceListBuilder builder = PlaceListMessage.newBuilder().setVersion(1);
        List<LocationMessage> messages = new ArrayList<>();
        for (Place place : places) {
            messages.add((LocationMessage) LocationMessage.newBuilder().setTitle(place.title)
                    .setLatitude(place.latitude).setLongitude(place.longitude)
                    .setCreatedAt(Timestamp.newBuilder().setSeconds(place.createdAt / 1000)).build());
        }
        return builder.addAllPlaces(messages).build().toByteArray();
    }

    /**
     * Restore documents are gzipped place lists, so the test input is wrapped the same way; the
     * companion exchange below passes the bytes without gzip.
     */
    private static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(bytes);
        }
        return out.toByteArray();
    }

    @Test
    public void exportWritesEveryPlaceAsCsv() {
        MainActivity activity = AppDriver.start(true).get();
        // The title holds a comma, so its field is expected in quotes; altitude 520.04 comes out
        // as 520.0 and created time 0 as the epoch instant.
        save(new Place("Home, sweet", 48.1, 11.5, 520.04, 0L));
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(DOCUMENT, document);

        Intent request = pick(activity, R.id.nav_export);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("text/csv", request.getType());
        waitForToast("The places were exported");
        // The header and one row with no trailing newline, so the whole document must match
        // exactly.
        assertEquals("title,latitude,longitude,altitude,created_at\n\"Home, sweet\",48.1,11.5,520.0,1970-01-01T00:00:00Z",
                document.toString());
    }

    @Test
    public void anExportThatCannotBeWrittenIsReported() {
        MainActivity activity = AppDriver.start(true).get();
        // No output stream is registered for DOCUMENT in this test, and only the failure toast is
        // expected.
        pick(activity, R.id.nav_export);
        waitForToast("The places could not be exported");
        assertFalse(ShadowToast.showedToast("The places were exported"));
    }

    @Test
    public void backupWritesTheGzippedPlaceList() throws IOException {
        MainActivity activity = AppDriver.start(true).get();
        // Work has no altitude, which the backup must keep as an unset field rather than zero.
        save(new Place("Home", 48.1, 11.5, 520.0, 1_000L), new Place("Work", 48.2, 11.6, null, 2_000L));
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(DOCUMENT, document);

        assertEquals("application/gzip", pick(activity, R.id.nav_backup).getType());
        waitForToast("The backup was written");
        // The written bytes are gunzipped before parsing, so the compression is checked as well as
        // the content.
        PlaceListMessage backup = PlaceListMessage.parseFrom(
                new GZIPInputStream(new ByteArrayInputStream(document.toByteArray())));
        assertEquals(2, backup.getPlacesCount());
        LocationMessage home = (LocationMessage) backup.getPlacesList().get(0);
        assertEquals("Home", home.getTitle());
        assertEquals(520.0, home.getAltitude().getValue(), 0.0);
        // The stored 1_000 ms becomes 1 second in the timestamp.
        assertEquals(1L, home.getCreatedAt().getSeconds());
        assertTrue(!((LocationMessage) backup.getPlacesList().get(1)).hasAltitude());
    }

    @Test
    public void restoreSavesThePlacesNotSavedYet() throws IOException {
        MainActivity activity = AppDriver.start(true).get();
        Place home = new Place("Home", 48.1, 11.5, null, 1_000L);
        // Home is saved before the restore and also sits in the backup, so it counts as saved
        // already while Work is new.
        save(home);
        shadowOf(activity.getContentResolver()).registerInputStream(DOCUMENT,
                new ByteArrayInputStream(gzip(message(home, new Place("Work", 48.2, 11.6, null, 2_000L)))));

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(activity, R.id.nav_restore).getAction());
        waitForToast("1 place restored\n1 place was saved already");
        assertEquals(List.of("Home", "Work"), savedTitles());
    }

    @Test
    public void aDocumentThatIsNoBackupIsNotRestored() {
        MainActivity activity = AppDriver.start(true).get();
        shadowOf(activity.getContentResolver()).registerInputStream(DOCUMENT,
                new ByteArrayInputStream("title,latitude".getBytes()));
        pick(activity, R.id.nav_restore);
        waitForToast("The places could not be restored");
    }

    @Test
    public void theFirstStartImportsTheCompanionsPlacesOnce() {
        // Registering an activity of the companion package with a filter for the import action and
        // the default category lets the request resolve, so the first start sends it.
        ComponentName companion = new ComponentName(ImportRequestIntent.COMPANION_PACKAGE, "companion.Main");
        IntentFilter filter = new IntentFilter(ImportRequestIntent.ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(companion);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(companion, filter);

        MainActivity activity = AppDriver.start(true).get();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImportRequestIntent.ACTION, request.getAction());
        // The reply carries the place list in the data extra without gzip.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("data", message(new Place("Lake", 47.9, 11.3, null, 3_000L))));
        waitForToast("1 place restored");
        assertEquals(List.of("Lake"), savedTitles());

        // A second start in the same test, with nothing reset, must start no further request.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void theCompanionsRequestIsAnsweredWithThePlaces() throws IOException {
        // Used only to reset the database and grant the permission; the controller is not needed.
        AppDriver.start(true);
        save(new Place("Home", 48.1, 11.5, null, 1_000L));

        // Launched with the import action, the activity answers at once and finishes.
        MainActivity answering = Robolectric.buildActivity(MainActivity.class,
                new Intent(ImportRequestIntent.ACTION)).create().get();
        ShadowLooper.idleMainLooper();
        assertTrue(answering.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(answering).getResultCode());
        // The data extra holds the place list bytes without gzip.
        PlaceListMessage places = PlaceListMessage.parseFrom(
                new ByteArrayInputStream(shadowOf(answering).getResultIntent().getByteArrayExtra("data")));
        assertEquals("Home", ((LocationMessage) places.getPlacesList().get(0)).getTitle());
    }
}
