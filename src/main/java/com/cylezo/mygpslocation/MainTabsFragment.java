/*
 * Hosts the three-page ViewPager2 and its TabLayout. After injection in onViewCreated it attaches
 * MainPagerAdapter and registers the injected page change callback. It then links tabs to pages
 * with TabLayoutMediator, which asks configureTab for each title. While resumed it listens on the
 * EventBus and switches to the map page when a ShowPlaceEvent is posted.
 */
package com.cylezo.mygpslocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cylezo.mygpslocation.pro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.binding.PagerFragmentBinding;
import events.ShowPlaceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainTabsFragment extends Fragment {

    private PagerFragmentBinding binding;
    ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = PagerFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The callback is removed while binding still points to the pager, because binding is
        // cleared right after.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means ShowPlaceEvent posts are acted on only while this fragment
        // is resumed.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBus.register(this);
    }

    /**
     * Only valid while binding is set, between onCreateView and onDestroyView.
     */
    int getCurrentTab() {
        return binding.pager.getCurrentItem();
    }

    private void configureTab(final TabLayout.Tab tab, final int position) {
        final int title;
        // Positions must stay in step with MainPagerAdapter: 1 is the map page, 2 the places page,
        // and 0 or any other value the overview.
        switch (position) {
            case 1:
                title = R.string.map;
                break;
            case 2:
                title = R.string.places;
                break;
            case 0:
            default:
                title = R.string.overview;
                break;
        }
        tab.setText(getResources().getText(title));
    }

    EventBus eventBus;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final MainActivity parent = (MainActivity) requireActivity();
        // Injection must come first: eventBus and pageChangeCallback are set by it and used below
        // and in onResume.
        parent
                .getAppComponent()
                .injectMainTabsFragment(this);
        // The adapter is built on the parent activity, so its pages are managed by the activity's
        // fragment manager and lifecycle rather than this fragment's.
        final MainPagerAdapter pagerAdapter = new MainPagerAdapter(parent);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
        new TabLayoutMediator(binding.tabLayout, binding.pager,
                this::configureTab).attach();
    }

    void selectTab(final int position) {
        binding.pager.setCurrentItem(position);
    }

    @Subscribe
    public void onShowPlace(final ShowPlaceEvent event) {
        selectTab(1);
    }
}
