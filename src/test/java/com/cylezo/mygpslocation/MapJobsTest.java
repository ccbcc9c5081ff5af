/*
 * Drives the map tab of MainActivity against the map handed over by getMapAsync. It covers camera
 * following, markers kept in step with saved places, adding and moving a place on the map, showing
 * a place posted on the event bus, and map settings. openTheMapTab must run first, because it
 * fills the activity, mapTab and map fields that the other helpers read. Places are changed
 * through PlaceRepository and read back with a blocking query, and the map's markers are polled,
 * because the changes arrive asynchronously.
 */
package com.cylezo.mygpslocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.places.Place;
import app.places.PlaceRepository;

import com.cylezo.mygpslocation.db.PlaceDatabase;
import com.cylezo.mygpslocation.pro.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import events.ShowPlaceEvent;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * Filled by openTheMapTab, which each test calls first.
     */
    private MainActivity activity;
    private MapTabFragment mapTab;
    private GoogleMap map;

    private void openTheMapTab() {
        // Item 1 is the map tab; switching without smooth scroll and idling creates the fragment
        // tagged f1.
        activity = AppDriver.start(true).get();
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        mapTab = (MapTabFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        MySupportMapFragment mapFragment =
                (MySupportMapFragment) mapTab.getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // The assertion below relies on the map being handed over before getMapAsync returns.
        mapFragment.getMapAsync(ready -> map = ready);
        assertNotNull(map);
    }

    private static void save(Place place) {
        PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).addPlace(place);
    }

    /**
     * Reads on a separate thread and blocks on the result.
     */
    private List<Place> savedPlaces() {
        try {
            return Executors.newSingleThreadExecutor()
                    .submit(() -> PlaceDatabase.getInstance(activity).placeDao().getAll()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns null when no marker has the title, which lets the waits below poll for a marker to
     * appear or go.
     */
    private Marker marker(String title) {
        for (Marker marker : map.getMarkers()) {
            if (marker.getTitle().equals(title)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Only an ACTION_DOWN at 10,10 is sent; that is enough to stop the camera from following.
     */
    private void touchTheMap() {
        View mapView = mapTab.getChildFragmentManager().findFragmentById(R.id.mapFragment).getView();
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    @Test
    public void theCameraFollowsTheFixUntilTheMapIsTouched() {
        openTheMapTab();
        // The map tab opens at zoom 14.
        assertEquals(14.0f, map.getZoom(), 0f);

        AppDriver.feed(activity, AppDriver.fix(48.1, 11.5, 500.0, 0f, 0f));
        assertEquals(48.1, map.getCameraTarget().latitude, 1e-9);
        assertEquals(48.1, map.getMyLocation().getLatitude(), 1e-9);

        // After the touch, the my-location point moves to 48.2 but the camera stays at 48.1; the
        // my-location button turns following back on for the fix at 48.3.
        touchTheMap();
        AppDriver.feed(activity, AppDriver.fix(48.2, 11.5, 500.0, 0f, 0f));
        assertEquals(48.1, map.getCameraTarget().latitude, 1e-9);
        assertEquals(48.2, map.getMyLocation().getLatitude(), 1e-9);

        map.clickMyLocationButton();
        AppDriver.feed(activity, AppDriver.fix(48.3, 11.5, 500.0, 0f, 0f));
        assertEquals(48.3, map.getCameraTarget().latitude, 1e-9);
    }

    @Test
    public void eachSavedPlaceHasAMarkerKeptInStep() {
        openTheMapTab();
        // Adds go through the repository and markers appear asynchronously, hence the wait for
        // two.
        save(new Place("Home", 48.1, 11.5, null));
        save(new Place("Work", 48.2, 11.6, null));
        AppDriver.waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(48.2, marker("Work").getPosition().latitude, 1e-9);

        List<Place> saved = savedPlaces();
        // getAll returns Home first here, so the rename targets Home and the removal targets Work;
        // each change must reach the markers.
        PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).renamePlace(saved.get(0).id, "House");
        AppDriver.waitFor(() -> marker("House") != null);
        PlaceRepository.getInstance(RuntimeEnvironment.getApplication()).removePlace(saved.get(1).id);
        AppDriver.waitFor(() -> map.getMarkers().size() == 1);
        assertNull(marker("Work"));
    }

    @Test
    public void aLongPressAddsAPlaceAndDraggingMovesIt() {
        openTheMapTab();
        // A long press opens the add dialog as a child fragment tagged d, in which the altitude
        // switch is hidden.
        map.longClick(new LatLng(47.5, 10.5));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) mapTab.getChildFragmentManager()
                .findFragmentByTag("d")).getDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.saveAltitudeSwitch).getVisibility());
        ((EditText) dialog.findViewById(R.id.title)).setText("Alp");
        // Saving adds the place at the pressed point, so its marker's longitude is 10.5.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.waitFor(() -> marker("Alp") != null);
        assertEquals(10.5, marker("Alp").getPosition().longitude, 1e-9);

        map.drag(marker("Alp"), new LatLng(47.6, 10.6));
        // Polls until the database holds the position the marker was dropped at.
        AppDriver.waitFor(() -> savedPlaces().get(0).latitude == 47.6 && savedPlaces().get(0).longitude == 10.6);
    }

    @Test
    public void showingAPlaceCentresItsMarkerAndOpensItsInfoWindow() {
        openTheMapTab();
        // A fix arrives first, so the camera is following before the place is shown.
        AppDriver.feed(activity, AppDriver.fix(48.1, 11.5, 500.0, 0f, 0f));
        save(new Place("Tower", 48.3, 11.7, null));
        AppDriver.waitFor(() -> marker("Tower") != null);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // The places tab is selected, so showing the place must switch back to the map.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();

        // What the card's "show on map" posts.
        activity.eventBus.postSticky(ShowPlaceEvent.create(savedPlaces().get(0).id));
        ShadowLooper.idleMainLooper();
        // The sticky event switches the pager to the map tab, centres the camera on the place at
        // 48.3 and opens its info window.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(48.3, map.getCameraTarget().latitude, 1e-9);
        assertTrue(marker("Tower").isInfoWindowShown());

        // Following stays off, so the next fix leaves the camera on the place.
        AppDriver.feed(activity, AppDriver.fix(48.1, 11.5, 500.0, 0f, 0f));
        assertEquals(48.3, map.getCameraTarget().latitude, 1e-9);
    }

    @Test
    @Config(qualifiers = "night")
    public void typeStyleAndInfoPanelFollowTheSettings() {
        openTheMapTab();
        // GoogleMap type 1 is MAP_TYPE_NORMAL; under the night qualifier the map style's JSON
        // holds #212121.
        assertEquals(1, map.getMapType());
        assertTrue(map.getMapStyle().getJson().contains("#212121"));

        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_map_type", "sat").putString("pref_coord_format", "utm").commit();
        // The change is applied right after commit, and type 2 is MAP_TYPE_SATELLITE.
        assertEquals(2, map.getMapType());
        AppDriver.feed(activity, AppDriver.fix(48.137154, 11.576124, 500.0, 0f, 0f));
        TextView utm = mapTab.getView().findViewById(R.id.utm);
        // With the utm format the info panel shows Munich's UTM line, the same as in
        // utmOfKnownPoints, and hides the latitude.
        assertEquals("UTM: 32U 691650 5334754", utm.getText().toString());
        assertTrue(utm.isShown());
        assertFalse(mapTab.getView().findViewById(R.id.latitude).isShown());
    }
}
