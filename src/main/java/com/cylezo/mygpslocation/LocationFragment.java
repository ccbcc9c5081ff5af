/*
 * Shows the places list with search, and a button that opens the place editor for the latest
 * location fix. onCreate pulls its dependencies from the activity's injector, and onViewCreated
 * builds the adapter and binds it to the shared PlacesViewModel. Between onResume and onPause the
 * fragment receives sticky Location events from the EventBus and preference changes. Locations are
 * kept in lastLocation and pushed to the adapter, and preference changes redraw the rows.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.injection.PlacesViewModel;
import app.ui.binding.PlacesFragmentBinding;

import com.cylezo.mygpslocation.pro.R;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationFragment extends Fragment {
    /**
     * Active only between onResume and onPause, which register and remove it.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                      String key) {
                    // CoordinateFormatter rereads the preferences on every format call, so
                    // rebinding every row is enough to show the new units or format.
                    adapter.notifyDataSetChanged();
                }
            };

    CoordinateFormatter coordinateFormatter;
    EventBus eventBus;
    private PlacesFragmentBinding binding;
    private PlacesAdapter adapter;
    /**
     * Stays null until the first location event, and only onLocationUpdate sets it.
     */
    private Location lastLocation;
    PlaceTextFormatter placeTextFormatter;

    SharedPreferences preferences;

    private void showLocationDialog(View view) {
        Location location = lastLocation;
        // Without a fix there is nothing to prefill, so the user gets a toast instead of a dialog.
        if (location == null) {
            Toast.makeText(getContext(), R.string.toast_no_data, Toast.LENGTH_LONG).show();
            return;
        }

        FragmentManager fm = getChildFragmentManager();
        Fragment dialog = fm.findFragmentByTag("d");

        // The "d" tag lookup keeps a second tap from stacking another editor over one that is
        // already showing.
        if (dialog == null) {
            EditPlaceDialog.newInstance(
                            location.getLatitude(),
                            location.getLongitude(),
                            location.hasAltitude() ? location.getAltitude() : null)
                    .show(fm, "d");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireActivity throws IllegalStateException when the fragment is detached, and the cast
        // fails unless the host is MainActivity.
        MainActivity activity = (MainActivity) requireActivity();
        ViewComponentInjector injector = activity.getAppComponent();
        // Must run here, before onViewCreated reads the formatters and bus and onResume reads the
        // preferences and bus.
        injector.injectLocationFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlacesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view hierarchy, which the fragment can outlive; binding is only valid
        // between onCreateView and this point.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Undoes onResume in reverse order, so no bus or preference callback reaches the fragment
        // outside that window.
        eventBus.unregister(this);
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        // The bus is registered last, so a sticky Location delivered on registration reaches
        // onLocationUpdate while the preference listener is already active.
        eventBus.register(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        binding.placesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created in onViewCreated, which runs before onResume, so the adapter already exists when
        // the first sticky location arrives.
        PlacesAdapter adapter = new PlacesAdapter(this, coordinateFormatter, eventBus, placeTextFormatter);
        this.adapter = adapter;
        binding.placesRecycler.setAdapter(adapter);

        // Scoped to the activity rather than the fragment, so the same view model and its search
        // query outlive this fragment's view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.requireActivity());
        PlacesViewModel viewModel = viewModelProvider.get(PlacesViewModel.class);
        // Observed with the view lifecycle owner, so updates stop at onDestroyView and resume with
        // the new view.
        viewModel.getFilteredPlaces().observe(getViewLifecycleOwner(), adapter::submitList);

        SimpleItemAnimator animator = (SimpleItemAnimator) binding.placesRecycler.getItemAnimator();
        // Rows changed by setLocation or notifyDataSetChanged are redrawn in place without the
        // change cross-fade; requireNonNull throws if the recycler has no item animator.
        Objects.requireNonNull(animator).setSupportsChangeAnimations(false);

        binding.fab.setOnClickListener((view1) -> showLocationDialog(view1));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on each keystroke; returning false leaves SearchView's default handling
                // in place.
                viewModel.setSearchQuery(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        binding.placesRecycler.setOnTouchListener((v, event) -> onListTouch(v, event));
    }

    private boolean onListTouch(View v, MotionEvent event) {
        // Touching the list takes focus away from the search field; returning false lets the
        // RecyclerView still handle the touch.
        binding.searchView.clearFocus();

        return false;
    }

    /**
     * sticky=true delivers the most recent Location as soon as onResume registers, and MAIN runs
     * the handler on the UI thread.
     */
    @Subscribe(sticky=true, threadMode=ThreadMode.MAIN)
    public void onLocationUpdate(Location location) {
        lastLocation = location;
        // Guards the case where a location arrives before onViewCreated has set the adapter.
        if (adapter != null) {
            adapter.setLocation(location);
        }
    }
}
