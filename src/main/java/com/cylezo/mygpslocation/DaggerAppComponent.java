package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.LocationListener;

import androidx.viewpager2.widget.ViewPager2;

import injection.ActionHelper;
import app.injection.ActivityRunner;
import app.injection.ActivityRunnerFactory;
import injection.Analytics;
import injection.AnalyticsFactory;
import injection.ClipboardHelperFactory;
import injection.ContentResolverFactory;
import app.injection.ContextFactory;
import injection.ContextHelper;
import injection.ContextHelperFactory;
import injection.Controller;
import app.injection.ControllerFactory;
import injection.DeleteHelperFactory;
import injection.EventBusFactory;
import injection.FlagFactory;
import app.injection.ImportRequestTracker;
import injection.ImportRequestTrackerFactory;
import injection.ListenerRegistryFactory;
import com.cylezo.mygpslocation.LocationControllerFactory;
import app.injection.LocationListenerFactory;
import injection.MotionDetectorFactory;
import injection.NavigationHelperFactory;
import injection.NotifierFactory;
import injection.PageChangeListenerFactory;
import injection.PageSinkFactory;
import injection.PlacesRepositoryFactory;
import app.injection.ResourcesFactory;
import injection.RestorationFormatterFactory;
import injection.ShareHelperFactory;
import app.injection.SharedPreferencesFactory;

import location.LocationController;

/**
 * Builds the app's object graph from one AppModule and injects its pieces into the activity and
 * fragments.
 */
abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * AppModule is the only outside input: ContextFactory and NotifierFactory read from it, and
     * every other provider derives from those or takes no input.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = (AppModule) b3.b_2.b(appModule);
      return this;
    }

    /**
     * All providers are created in the constructor, before the graph is returned, not on first
     * injection.
     */
    public ViewComponentInjector build() {
      b3.b_2.a(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl implements ViewComponentInjector {
    private final AppComponentImpl self = this;

    /**
     * Providers are untyped, so most inject sites cast the result of get(); a factory wired to the
     * wrong field fails only at run time with a ClassCastException.
     */
    private c3.a_2 eventBus;

    private c3.a_2 context;

    private c3.a_2 sharedPreferences;

    private c3.a_2 contextHelper;

    private c3.a_2 flag;

    private c3.a_2 geoidModel;

    private c3.a_2 motionDetector;

    private c3.a_2 speedPolicy;

    private c3.a_2 locationFilter;

    private c3.a_2 locationController;

    private c3.a_2 locationListener;

    private c3.a_2 resources;

    private c3.a_2 coordinateFormatter;

    private c3.a_2 placeTextFormatter;

    private c3.a_2 notifier;

    private c3.a_2 locationRepository;

    private c3.a_2 clipboardHelper;

    private c3.a_2 contentResolver;

    private c3.a_2 placesRepository;

    private c3.a_2 navigationHelper;

    private c3.a_2 shareHelper;

    private c3.a_2 deleteHelper;

    private c3.a_2 importRequestTracker;

    private c3.a_2 pageSink;

    private c3.a_2 restorationFormatter;

    private c3.a_2 listenerRegistry;

    private c3.a_2 activityRunner;

    private c3.a_2 controller;

    private c3.a_2 analytics;

    private c3.a_2 pageChangeListener;

    private AppComponentImpl(AppModule appModuleParam) {
      initialize(appModuleParam);

    }

    /**
     * Order matters: each provider is built from fields assigned on earlier lines, so moving a
     * line above its inputs would pass null. For example, locationFilter needs geoidModel,
     * speedPolicy and eventBus, and speedPolicy in turn needs motionDetector.
     */
    private void initialize(final AppModule appModuleParam) {
      this.eventBus = b3.a_2.a(EventBusFactory.create());

      this.context = b3.a_2.a(ContextFactory.create(appModuleParam));

      this.sharedPreferences = b3.a_2.a(SharedPreferencesFactory.create(context));

      this.contextHelper = b3.a_2.a(ContextHelperFactory.create(context));

      this.flag = b3.a_2.a(FlagFactory.create(context));

      this.geoidModel = b3.a_2.a(GeoidModelFactory.create());

      this.motionDetector = b3.a_2.a(MotionDetectorFactory.create(context));

      this.speedPolicy = b3.a_2.a(SpeedPolicyFactory.create(motionDetector));

      // This one locationFilter provider is shared by locationController, locationListener and
      // MainActivity.
      this.locationFilter = b3.a_2.a(LocationFilterFactory.create(geoidModel, speedPolicy, eventBus));

      this.locationController = b3.a_2.a(LocationControllerFactory.create(locationFilter));

      this.locationListener = b3.a_2.a(LocationListenerFactory.create(locationFilter));

      this.resources = b3.a_2.a(ResourcesFactory.create(context));

      // Both formatters read sharedPreferences, so resources and sharedPreferences must already be
      // assigned here.
      this.coordinateFormatter = b3.a_2.a(CoordinateFormatterFactory.create(resources, sharedPreferences));

      this.placeTextFormatter = b3.a_2.a(PlaceTextFormatterFactory.create(sharedPreferences, coordinateFormatter, resources));

      this.notifier = b3.a_2.a(NotifierFactory.create(appModuleParam));

      this.locationRepository = b3.a_2.a(LocationRepositoryFactory.create(context, coordinateFormatter, eventBus));

      this.clipboardHelper = b3.a_2.a(ClipboardHelperFactory.create(notifier, locationRepository));

      this.contentResolver = b3.a_2.a(ContentResolverFactory.create(context));

      // The same eventBus provider feeds the location filter, both repositories and the page
      // change listener, and it is injected into every screen.
      this.placesRepository = b3.a_2.a(PlacesRepositoryFactory.create(contentResolver, eventBus));

      // The navigation, share and delete helpers differ only in their factory; all take notifier
      // and placesRepository and are injected as ActionHelper.
      this.navigationHelper = b3.a_2.a(NavigationHelperFactory.create(notifier, placesRepository));

      this.shareHelper = b3.a_2.a(ShareHelperFactory.create(notifier, placesRepository));

      this.deleteHelper = b3.a_2.a(DeleteHelperFactory.create(notifier, placesRepository));

      this.importRequestTracker = b3.a_2.a(ImportRequestTrackerFactory.create(sharedPreferences));

      this.pageSink = b3.a_2.a(PageSinkFactory.create(placesRepository));

      this.restorationFormatter = b3.a_2.a(RestorationFormatterFactory.create(resources));

      this.listenerRegistry = b3.a_2.a(ListenerRegistryFactory.create());

      this.activityRunner = b3.a_2.a(ActivityRunnerFactory.create(notifier));

      this.controller = b3.a_2.a(ControllerFactory.create(notifier));

      this.analytics = b3.a_2.a(AnalyticsFactory.create(context));

      this.pageChangeListener = b3.a_2.a(PageChangeListenerFactory.create(eventBus));
    }

    /**
     * Each public method forwards to a private helper that sets that class's fields; the helpers'
     * return values are ignored.
     */
    @Override
    public void injectSettingsFragment(MapTabFragment placeFragment) {
      injectPlaceFragment(placeFragment);
    }

    @Override
    public void injectLocationFragment(LocationFragment listFragment) {
      injectListFragment(listFragment);
    }

    @Override
    public void injectMapFragment(OverviewFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectServiceComponent(MainTabsFragment pagerFragment) {
      injectPagerFragment(pagerFragment);
    }

    private LocationFragment injectListFragment(LocationFragment instance) {
      LocationFragment_MembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferences.get());
      LocationFragment_MembersInjector.injectCoordinateFormatter(instance, coordinateFormatter.get());
      LocationFragment_MembersInjector.injectEventBus(instance, (v3.c_2) eventBus.get());
      LocationFragment_MembersInjector.injectPlaceTextFormatter(instance, placeTextFormatter.get());
      return instance;
    }

    private MapTabFragment injectPlaceFragment(MapTabFragment instance) {
      MapTabFragment_MembersInjector.injectCoordinateFormatter(instance, coordinateFormatter.get());
      MapTabFragment_MembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferences.get());
      MapTabFragment_MembersInjector.injectEventBus(instance, (v3.c_2) eventBus.get());
      return instance;
    }

    private OverviewFragment injectSettingsFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferences.get());
      OverviewFragment_MembersInjector.injectCoordinateFormatter(instance, coordinateFormatter.get());
      OverviewFragment_MembersInjector.injectEventBus(instance, (v3.c_2) eventBus.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectEventBus(instance, (v3.c_2) eventBus.get());
      MainActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferences.get());
      MainActivity_MembersInjector.injectContextHelper(instance, (ContextHelper) contextHelper.get());
      // The value from FlagFactory is cast to Boolean, so that factory must produce a Boolean.
      MainActivity_MembersInjector.injectFlag(instance, (Boolean) flag.get());
      MainActivity_MembersInjector.injectLocationController(instance, (LocationController) locationController.get());
      MainActivity_MembersInjector.injectLocationListener(instance, (LocationListener) locationListener.get());
      MainActivity_MembersInjector.injectLocationFilter(instance, (LocationFilter) locationFilter.get());
      MainActivity_MembersInjector.injectMotionDetector(instance, (MotionDetector) motionDetector.get());
      MainActivity_MembersInjector.injectPlaceTextFormatter(instance, placeTextFormatter.get());
      MainActivity_MembersInjector.injectClipboardHelper(instance, (ActionHelper) clipboardHelper.get());
      MainActivity_MembersInjector.injectNavigationHelper(instance, (ActionHelper) navigationHelper.get());
      MainActivity_MembersInjector.injectShareHelper(instance, (ActionHelper) shareHelper.get());
      MainActivity_MembersInjector.injectDeleteHelper(instance, (ActionHelper) deleteHelper.get());
      MainActivity_MembersInjector.injectImportRequestTracker(instance, (ImportRequestTracker) importRequestTracker.get());
      MainActivity_MembersInjector.injectPageSink(instance, (androidx.core.util.i_2) pageSink.get());
      MainActivity_MembersInjector.injectRestorationFormatter(instance, (RestorationMessageFormatter) restorationFormatter.get());
      MainActivity_MembersInjector.injectListenerRegistry(instance, (ListenerRegistry) listenerRegistry.get());
      MainActivity_MembersInjector.injectActivityRunner(instance, (ActivityRunner) activityRunner.get());
      MainActivity_MembersInjector.injectController(instance, (Controller) controller.get());
      MainActivity_MembersInjector.injectAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    private MainTabsFragment injectPagerFragment(MainTabsFragment instance) {
      MainTabsFragment_MembersInjector.injectEventBus(instance, (v3.c_2) eventBus.get());
      MainTabsFragment_MembersInjector.injectPageChangeListener(instance, (ViewPager2.i_2) pageChangeListener.get());
      return instance;
    }
  }
}
