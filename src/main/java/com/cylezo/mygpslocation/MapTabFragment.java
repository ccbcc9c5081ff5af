/*
 * Shows a map with the current position as text above it, a camera that can follow the position,
 * and draggable markers for saved places. Location updates arrive as sticky EventBus events on the
 * main thread. Each one refreshes the latitude, longitude and UTM text, feeds the map's
 * my-location layer through a custom LocationSource, and moves the camera while follow mode is on.
 * Places come from the activity-scoped PlacesViewModel and are synced into an id-to-marker map,
 * which drag and show-place handling read. Bus and preference listeners are attached only between
 * onResume and onPause. onMapReady replays sticky events that arrived before the map existed.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.LocationSource;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.LocationFragmentBinding;
import app.ui.binding.LocationInfoBinding;
import events.ShowPlaceEvent;
import app.injection.CallbackFunction;
import app.injection.MarkerSyncs;
import app.injection.PlacesViewModel;

public class MapTabFragment
        extends Fragment
        implements GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerDragListener,
                   OnMapReadyCallback {

    private LocationInfoBinding binding;

    EventBus eventBus;

    SharedPreferences preferences;

    CoordinateFormatter formatter;

    /**
     * Maps place id to marker. It stays null until onMapReady, and addMarkers does nothing while
     * it is null.
     */
    private HashMap<Long, Marker> markers;

    /**
     * True while the camera should track each new location. A map touch or showing a place turns
     * it off, and the my-location button turns it back on.
     */
    private boolean followLocation;

    /**
     * Makes the first followed location jump the camera instead of animating it from wherever it
     * starts.
     */
    private boolean pendingCameraMove;

    private GoogleMap map;

    private PlacesViewModel placesViewModel;

    /**
     * The my-location layer's listener, held between the map's activate and deactivate calls. It
     * is null while inactive.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    /**
     * SharedPreferences keeps listeners only weakly, so holding the reference here keeps it alive.
     * The same object must also be passed to unregister in onPause.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            this::onPreferenceChanged;

    private void onPreferenceChanged(
            final SharedPreferences sharedPreferences, final String key) {
        // Only the coordinate format and map type keys matter here; any other key is ignored.
        switch (key) {
            case "pref_coord_format":
                applyCoordinateFormat();
                // Redraws the current text in the new format right away instead of waiting for the
                // next location, if the bus holds a sticky Location.
                Optional.ofNullable((Location) eventBus.getStickyEvent(Location.class))
                        .ifPresent(this::onLocationUpdate);
                break;
            case "pref_map_type":
                applyMapType();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) requireActivity())
                .getAppComponent()
                .injectMapTabFragment(this);
        // Both flags start true for each new fragment instance. They are not reset when only the
        // view is recreated.
        followLocation = true;
        pendingCameraMove = true;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final LocationFragmentBinding fragmentBinding =
                LocationFragmentBinding.inflate(inflater, container, false);
        binding = fragmentBinding.mapLocation;
        return fragmentBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is removed in onPause, so changes made while paused are missed. Map type and
        // coordinate format are applied again below to catch up.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        // Registering delivers any sticky Location and ShowPlaceEvent at once, so the text fields
        // are filled before the format is applied below.
        eventBus.register(this);
        applyMapType();
        applyCoordinateFormat();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Every layout pass sets the map's top padding to the info view's height, so map controls
        // and the camera centre stay clear of that view.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(this::updateMapPadding);
        final MySupportMapFragment mapFragment =
                (MySupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // Any touch on the map ends follow mode, so the user's panning is not undone by the next
        // location update.
        mapFragment.setTouchListener(this::disableFollowLocation);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMarkerDragStart(final Marker marker) {
        // do nothing
    }

    @Override
    public void onMarkerDragEnd(final Marker marker) {
        // Markers are found by a linear scan of the values. The first entry whose marker equals
        // the dragged one has its place id and new position saved through the view model.
        for (final Map.Entry<Long, Marker> entry : markers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                final LatLng position = marker.getPosition();
                placesViewModel.updateLocation(
                        entry.getKey(), position.latitude, position.longitude);
                break;
            }
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        applyMapType();
        applyMapStyle();
        // Location source that holds at most one listener. A second activate() before deactivate(), or a
        // deactivate() without an active listener, throws IllegalStateException.
        googleMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(final LocationSource.OnLocationChangedListener onLocationChangedListener) {
                if (locationChangedListener != null) {
                    throw new IllegalStateException();
                }
                locationChangedListener = onLocationChangedListener;
            }

            @Override
            public void deactivate() {
                if (locationChangedListener == null) {
                    throw new IllegalStateException();
                }
                locationChangedListener = null;
            }
        });
        googleMap.setOnMyLocationButtonClickListener(this::enableFollowAndMoveCamera);
        googleMap.setOnMapLongClickListener(this);
        googleMap.setOnMarkerDragListener(this);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Zoom is fixed before any position is known. Later newLatLng camera updates keep it.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
        try {
            // Without location permission this throws SecurityException. It is swallowed so the
            // map still works, just without the my-location layer.
            map.setMyLocationEnabled(true);
        } catch (final SecurityException se) {
            // do nothing
        }
        // Placeholder text until the first location arrives. Only latitude and longitude get it;
        // the UTM field is left as it is.
        binding.latitude.setText(getString(
                R.string.latitude_map, getString(R.string.no_data)));
        binding.longitude.setText(getString(
                R.string.longitude_map, getString(R.string.no_data)));
        // markers will be shown as soon as data becomes available
        markers = new HashMap<>();
        // Scoped to the activity, so this fragment gets the same PlacesViewModel instance as other
        // fragments of that activity that ask for it.
        placesViewModel = new ViewModelProvider(requireActivity())
                .get(PlacesViewModel.class);
        // Tied to the view lifecycle owner, so observation ends with the view.
        placesViewModel.getPlaces().observe(getViewLifecycleOwner(), this::addMarkers);
        // Shows any location the bus already holds, so the map does not stay empty until the
        // next update.
        Optional.ofNullable((Location) eventBus.getStickyEvent(Location.class))
                .ifPresent(this::onLocationUpdate);
        // A place to show that arrived while the map was not ready. Unregistered, the bus hands it
        // on at registration in onResume.
        if (eventBus.isRegistered(this)) {
            Optional.ofNullable((ShowPlaceEvent) eventBus.getStickyEvent(ShowPlaceEvent.class))
                    .ifPresent(this::onReceive);
        }
    }

    @Override
    public void onMarkerDrag(final Marker marker) {
        // do nothing
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationUpdate(final Location location) {
        // The text is updated even before the map is ready; only the map work below needs map.
        binding.latitude.setText(getString(R.string.latitude_map, formatter.formatLocationLatitude(location)));
        binding.longitude.setText(getString(R.string.longitude_map, formatter.formatLocationLongitude(location)));
        binding.utm.setText(getString(R.string.utm_map, formatter.formatLocationUtm(location)));
        if (map == null) {
            return;
        }
        final LocationSource.OnLocationChangedListener listener = locationChangedListener;
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (followLocation) {
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(
                    new LatLng(location.getLatitude(), location.getLongitude()));
            // The first camera update after creation goes through moveCamera and clears the flag.
            // Every later one goes through animateCamera.
            if (pendingCameraMove) {
                pendingCameraMove = false;
                map.moveCamera(cameraUpdate);
            } else {
                map.animateCamera(cameraUpdate);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceive(final ShowPlaceEvent showPlace) {
        // Before the map is ready the event stays on the bus, and the ready callback shows it.
        if (map == null) {
            return;
        }
        // Removing the sticky event stops it from being shown again on the next registration in
        // onResume.
        eventBus.removeStickyEvent(showPlace);
        // If no marker exists for the place id, for example because places have not loaded yet,
        // the event is dropped without moving the camera.
        Optional.ofNullable(markers.get(showPlace.getPlaceId()))
                .ifPresent(this::moveCameraToMarker);
    }

    private boolean enableFollowAndMoveCamera() {
        followLocation = true;
        // Returning false lets the map run its default button action, which moves the camera to
        // the current location.
        return false;
    }

    private void moveCameraToMarker(final Marker marker) {
        marker.showInfoWindow();
        map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        // Turning follow off keeps the next location update from pulling the camera away from the
        // place just shown.
        followLocation = false;
    }

    private void updateMapPadding() {
        if (map != null) {
            map.setPadding(0, binding.getRoot().getHeight(), 0, 0);
        }
    }

    private void disableFollowLocation() {
        followLocation = false;
    }

    @Override
    public void onMapLongClick(final LatLng latLng) {
        final FragmentManager fm = getChildFragmentManager();
        // The tag check keeps repeated long clicks from stacking edit dialogs. Only one dialog
        // with tag d can be open at a time.
        if (fm.findFragmentByTag("d") == null) {
            EditPlaceDialog.newInstance(latLng.latitude, latLng.longitude,
                    null).show(fm, "d");
        }
    }

    private void addMarkers(final List places) {
        // Place lists that arrive before onMapReady creates the marker map are ignored.
        if (markers == null) {
            return;
        }
        // The sync receives the place list, the same id-to-marker map that drag and show-place
        // handling read, and the map wrapped in a CallbackFunction.
        MarkerSyncs.syncMarkers(places, markers, new CallbackFunction(map));
    }

    private void applyMapStyle() {
        final int flags = getResources().getConfiguration().uiMode;
        final MapStyleOptions mapStyle;
        // Only the night bits of uiMode are compared, so other mode flags do not matter. A null
        // style returns the map to its default look.
        final boolean inNightMode =
                (flags & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        if (inNightMode) {
            mapStyle = MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_dark);
        } else {
            mapStyle = null;
        }
        map.setMapStyle(mapStyle);
    }

    private void applyMapType() {
        // onResume can run before the map is ready; onMapReady applies the type again.
        if (map == null) {
            return;
        }
        final int type;
        // An unset preference reads as the empty string and, like any unknown value, falls to type
        // 1.
        switch (preferences.getString("pref_map_type", "")) {
            case "sat":
                type = 2;
                break;
            case "ter":
                type = 3;
                break;
            case "hyb":
                type = 4;
                break;
            default:
                type = 1;
                break;
        }
        map.setMapType(type);
    }

    private void applyCoordinateFormat() {
        // Only the value utm shows the UTM line. Any other value, including unset, shows latitude
        // and longitude.
        final boolean useUtm =
                ObjectsCompat.equals(preferences.getString("pref_coord_format", ""), "utm");
        final int degreeRelatedVisibility = useUtm ? View.GONE : View.VISIBLE;
        binding.latitude.setVisibility(degreeRelatedVisibility);
        binding.longitude.setVisibility(degreeRelatedVisibility);
        binding.utm.setVisibility(useUtm ? View.VISIBLE : View.GONE);
    }
}
