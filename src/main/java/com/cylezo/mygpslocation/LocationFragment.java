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

import app.injection.PlacesViewModel;
import app.ui.binding.PlacesFragmentBinding;

import com.cylezo.mygpslocation.pro.R;

import j$.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists places through PlacesAdapter and passes each location received from the event bus on to
 * that adapter.
 */
public class LocationFragment extends Fragment {
    /**
     * Active only between Z0 and U0, which register and remove it.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                      String key) {
                    adapter.n();
                }
            };

    CoordinateFormatter coordinateFormatter;
    v3.c_2 eventBus;
    private PlacesFragmentBinding binding;
    private PlacesAdapter adapter;
    private Location lastLocation;
    LocationHistory locationHistory;

    SharedPreferences preferences;

    /**
     * Needs a fix; without one only a toast is shown. The "d" tag lookup keeps a second tap from
     * opening another dialog while one is already showing.
     */
    private void showLocationDialog(View view) {
        Location location = lastLocation;
        if (location == null) {
            Toast.makeText(x(), R.string.toast_no_data, Toast.LENGTH_LONG).show();
            return;
        }

        FragmentManager fm = D();
        Fragment dialog = fm.g0("d");

        if (dialog == null) {
            // A missing altitude is passed as null rather than 0, so it is not mistaken for sea
            // level.
            EditPlaceDialog.newInstance(
                            location.getLatitude(),
                            location.getLongitude(),
                            location.hasAltitude() ? location.getAltitude() : null)
                    .n2(fm, "d");
        }
    }
    /**
     * Fields for injection are filled here. The cast requires MainActivity as the host; any other
     * host throws ClassCastException.
     */
    @Override
    public void E0(Bundle savedInstanceState) {
        super.E0(savedInstanceState);

        MainActivity activity = (MainActivity) D1();
        ViewComponentInjector injector = activity.getInjector();
        injector.injectLocationFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlacesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void L0() {
        super.L0();

        // Drops view references. binding stays null until onCreateView runs again, so nothing may
        // touch it in between.
        binding = null;
    }

    @Override
    public void U0() {
        super.U0();

        // Undoes Z0 in reverse order, so no bus or preference callback reaches the fragment
        // outside that window.
        eventBus.t(this);
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    @Override
    public void Z0() {
        super.Z0();

        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        eventBus.q(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        binding.placesRecycler.setLayoutManager(new LinearLayoutManager(x()));
        PlacesAdapter adapter = new PlacesAdapter(this, coordinateFormatter, eventBus, locationHistory);
        this.adapter = adapter;
        binding.placesRecycler.setAdapter(adapter);

        // Scoped to the hosting activity, so the filtered list and query are shared with that
        // activity's other users and outlive this view.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this.D1());
        PlacesViewModel viewModel = viewModelProvider.get(PlacesViewModel.class);
        viewModel.getFilteredPlaces().observe(j0(), adapter::I);

        androidx.recyclerview.widget.t_2 animator =
                (androidx.recyclerview.widget.t_2) binding.placesRecycler.getItemAnimator();
        // Fails at once if the recycler has no item animator, because the cast result is used
        // directly.
        Objects.requireNonNull(animator).Q(false);

        binding.fab.setOnClickListener((view1) -> showLocationDialog(view1));

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean a(String query) {
                viewModel.setSearchQuery(query);
                // Returning false leaves the event to SearchView's default handling.
                return false;
            }

            @Override
            public boolean b(String query) {
                return false;
            }
        });

        binding.placesRecycler.setOnTouchListener((v, event) -> onListTouch(v, event));
    }

    /**
     * Any touch on the list drops search focus. Returning false lets the RecyclerView still scroll
     * and handle clicks.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        binding.searchView.clearFocus();

        return false;
    }

    @v3.m_2(sticky=true, threadMode=ThreadMode.MAIN)
    public void onLocationUpdate(Location location) {
        // Kept even before the adapter exists, so the add-place button can use any fix that has
        // already arrived.
        lastLocation = location;
        if (adapter != null) {
            adapter.setLocation(location);
        }
    }
}
