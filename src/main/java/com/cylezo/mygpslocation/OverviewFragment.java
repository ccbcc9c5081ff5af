/*
 * Shows the latest location as text fields: coordinates, UTM, altitude, speed, bearing and an
 * accuracy status. Sticky Location events on the main thread store the fix in lastLocation and
 * refresh everything through updateDetails; preference changes refresh it too. updateStatus marks
 * the fix as stale once it is 30 seconds old. It does this by posting a one-shot refresh on the
 * handler for the moment the fix crosses that age.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;

import com.cylezo.mygpslocation.pro.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.binding.MainFragmentBinding;

public class OverviewFragment extends Fragment {

    CoordinateFormatter formatter;
    EventBus eventBus;
    SharedPreferences preferences;
    private Handler handler;
    private MainFragmentBinding binding;
    /**
     * The newest fix from the bus. Until the first one arrives it is null, updateDetails leaves
     * the fields untouched, and only the status is shown.
     */
    private Location lastLocation;
    /**
     * One shared Runnable, so removeCallbacks can cancel the pending refresh before a new one is
     * posted.
     */
    private final Runnable refreshRunnable = this::refreshDisplay;

    private void refreshDisplay() {
        // The delayed post can fire after the fragment is detached; then nothing is drawn.
        if (!isAdded()) {
            return;
        }
        updateStatus(lastLocation);
    }

    private void onPreferenceChanged(
            final SharedPreferences sharedPreferences, final String key) {
        if (key.equals("pref_coord_format")) {
            applyCoordinateFormat();
        }
        // Any key, not only the format key, redraws all details with the current formatter.
        updateDetails();
    }

    private void updateStatus(final Location lastLocation) {
        // Clearing first keeps at most one refresh pending, however many updates arrive.
        handler.removeCallbacks(refreshRunnable);

        final long SIGNAL_TIMEOUT_MS = 30000;

        String accuracyString = getString(R.string.no_data);

        if (lastLocation != null) {
            if (this.lastLocation.hasAccuracy()) {
                accuracyString = formatter.formatAltitude(this.lastLocation.getAccuracy());
            }
            // Age in milliseconds from boot-relative nanosecond timestamps, so wall-clock changes
            // do not affect it. There are 1000000 nanoseconds per millisecond.
            final long fixAge = (SystemClock.elapsedRealtimeNanos() -
                    lastLocation.getElapsedRealtimeNanos()) / 1000000;

            if (fixAge < SIGNAL_TIMEOUT_MS) {
                // The refresh is scheduled for when the fix turns 30 seconds old. A fix 12000 ms
                // old posts a refresh after 18000 ms, which then finds the fix too old and shows
                // the waiting text.
                handler.postDelayed(refreshRunnable, SIGNAL_TIMEOUT_MS - fixAge);
                binding.accuracy.setContent(accuracyString);
                return;
            }
        }

        // Reached with no fix or a fix at least 30 seconds old. The accuracy, or the no-data text,
        // is followed by the waiting message.
        final String status = accuracyString + " - " + getString(R.string.waiting_for_signal);

        binding.accuracy.setContent(status);
    }

    private void applyCoordinateFormat() {
        final boolean useUtm =
                ObjectsCompat.equals(preferences.getString("pref_coord_format", ""), "utm");
        final int degreeRelatedVisibility = useUtm ? View.GONE : View.VISIBLE;
        binding.latitude.setVisibility(degreeRelatedVisibility);
        binding.longitude.setVisibility(degreeRelatedVisibility);
        binding.utm.setVisibility(useUtm ? View.VISIBLE : View.GONE);
    }

    private void updateDetails() {
        if (lastLocation != null) {
            final String unknownString = getString(R.string.no_data);
            binding.latitude.setContent(formatter.formatLocationLatitude(
                    lastLocation));
            binding.longitude.setContent(formatter.formatLocationLongitude(
                            lastLocation));
            binding.utm.setContent(formatter.formatLocationUtm(lastLocation));
            binding.altitude.setContent(lastLocation.hasAltitude() ?
                    formatter.formatAltitude(lastLocation.getAltitude()) : unknownString);
            binding.speed.setContent(lastLocation.hasSpeed() ?
                    formatter.formatSpeed(lastLocation.getSpeed()) : unknownString);
            binding.bearing.setContent(lastLocation.hasBearing() ?
                    formatter.formatBearing(lastLocation.getBearing()) : unknownString);
        }
        updateStatus(lastLocation);
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            this::onPreferenceChanged;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) requireActivity())
                .getAppComponent()
                .injectOverviewFragment(this);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread here, so posted refreshes run there.
        handler = new Handler();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = MainFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is valid only between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending refresh is cancelled on pause. A sticky Location redelivered on resume
        // schedules it again.
        handler.removeCallbacks(refreshRunnable);
        eventBus.unregister(this);
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        eventBus.register(this);
        // Only visibility is applied here. The text is filled by the sticky Location, if any, that
        // the registration above delivers.
        applyCoordinateFormat();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLocationUpdate(final Location location) {
        lastLocation = location;
        updateDetails();
    }
}
