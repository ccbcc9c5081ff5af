package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.LocationListener;

import androidx.viewpager2.widget.ViewPager2;

import app.injection.ActivityFactory;
import app.injection.ActivityRunner;
import app.injection.ActivityRunnerFactory;
import injection.Analytics;
import app.injection.AnalyticsFactory;
import app.injection.AppModule;
import app.injection.BindingFactory;
import app.injection.BooleanFactory;
import app.injection.ContentResolverFactory;
import app.injection.ContextFactory;
import app.injection.ControllerFactory;
import app.injection.DeleteHelperFactory;
import app.injection.DualFactory;
import app.injection.ImportRequestTracker;
import app.injection.ImportTrackerFactory;
import app.injection.IntentLauncher;
import app.injection.ListenerRegistryFactory;
import com.cylezo.mygpslocation.LocationControllerFactory;
import app.injection.LocationListenerFactory;
import app.injection.ModuleFactory;
import app.injection.Navigator;
import app.injection.PageChangeListenerFactory;
import app.injection.RepositoryFactory;
import app.injection.ResourcesFactory;
import app.injection.RestorationFormatterFactory;
import app.injection.ServiceFactory;
import app.injection.SharedPreferencesFactory;
import app.injection.SingletonFactory;
import app.injection.SupplierFactory;
import app.injection.TrackerFactory;
import app.injection.ViewFactory;

import com.google.android.gms.location.LocationCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the app's object graph from one AppModule and injects its pieces into the activity and
 * fragments.
 */
abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    private ActivityModule appModule;

    private Builder() {
    }

    /**
     * AppModule is the only outside input: ContextFactory and NotifierFactory read from it, and
     * every other provider derives from those or takes no input.
     */
    public Builder setAppModule(ActivityModule appModule) {
      this.appModule = (ActivityModule) b3.b_2.b(appModule);
      return this;
    }

    /**
     * All providers are created in the constructor, before the graph is returned, not on first
     * injection.
     */
    public ViewComponentInjector build() {
      b3.b_2.a(appModule, ActivityModule.class);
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

    private AppComponentImpl(ActivityModule appModuleParam) {
      initialize(appModuleParam);

    }

    /**
     * Order matters: each provider is built from fields assigned on earlier lines, so moving a
     * line above its inputs would pass null. For example, locationFilter needs geoidModel,
     * speedPolicy and eventBus, and speedPolicy in turn needs motionDetector.
     */
    private void initialize(final ActivityModule appModuleParam) {
      this.eventBus = b3.a_2.a(SingletonFactory.create());

      this.context = b3.a_2.a(ContextFactory.create(appModuleParam));

      this.sharedPreferences = b3.a_2.a(SharedPreferencesFactory.create(context));

      this.contextHelper = b3.a_2.a(ModuleFactory.create(context));

      this.flag = b3.a_2.a(BooleanFactory.create(context));

      this.geoidModel = b3.a_2.a(LocationControllerProvider.instance());

      this.motionDetector = b3.a_2.a(RepositoryFactory.create(context));

      this.speedPolicy = b3.a_2.a(ElapsedClockProvider.create(motionDetector));

      // This one locationFilter provider is shared by locationController, locationListener and
      // MainActivity.
      this.locationFilter = b3.a_2.a(LocationControllerFactory.create(geoidModel, speedPolicy, eventBus));

      this.locationController = b3.a_2.a(TrackerFactory.create(locationFilter));

      this.locationListener = b3.a_2.a(LocationListenerFactory.create(locationFilter));

      this.resources = b3.a_2.a(ResourcesFactory.create(context));

      // Both formatters read sharedPreferences, so resources and sharedPreferences must already be
      // assigned here.
      this.coordinateFormatter = b3.a_2.a(CoordinateFormatterProvider.create(resources, sharedPreferences));

      this.placeTextFormatter = b3.a_2.a(CoordinateFormatterFactory.create(sharedPreferences, coordinateFormatter, resources));

      this.notifier = b3.a_2.a(ActivityFactory.create(appModuleParam));

      this.locationRepository = b3.a_2.a(LocationRepositoryProvider.create(context, coordinateFormatter, eventBus));

      this.clipboardHelper = b3.a_2.a(ServiceFactory.create(notifier, locationRepository));

      this.contentResolver = b3.a_2.a(ContentResolverFactory.create(context));

      // The same eventBus provider feeds the location filter, both repositories and the page
      // change listener, and it is injected into every screen.
      this.placesRepository = b3.a_2.a(DualFactory.create(contentResolver, eventBus));

      // The navigation, share and delete helpers differ only in their factory; all take notifier
      // and placesRepository and are injected as ActionHelper.
      this.navigationHelper = b3.a_2.a(BindingFactory.create(notifier, placesRepository));

      this.shareHelper = b3.a_2.a(ViewFactory.create(notifier, placesRepository));

      this.deleteHelper = b3.a_2.a(DeleteHelperFactory.create(notifier, placesRepository));

      this.importRequestTracker = b3.a_2.a(ImportTrackerFactory.create(sharedPreferences));

      this.pageSink = b3.a_2.a(SupplierFactory.create(placesRepository));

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
    public void injectMapTabFragment(MapTabFragment placeFragment) {
      injectPlaceFragment(placeFragment);
    }

    @Override
    public void injectLocationFragment(LocationFragment listFragment) {
      injectListFragment(listFragment);
    }

    @Override
    public void injectOverviewFragment(OverviewFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMainTabsFragment(MainTabsFragment pagerFragment) {
      injectPagerFragment(pagerFragment);
    }

    private LocationFragment injectListFragment(LocationFragment instance) {
      LocationFragmentMembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferences.get());
      LocationFragmentMembersInjector.injectCoordinateFormatter(instance, coordinateFormatter.get());
      LocationFragmentMembersInjector.injectEventBus(instance, (EventBus) eventBus.get());
      LocationFragmentMembersInjector.injectLocationHistory(instance, placeTextFormatter.get());
      return instance;
    }

    private MapTabFragment injectPlaceFragment(MapTabFragment instance) {
      MapTabFragmentFieldSetters.setFormatter(instance, coordinateFormatter.get());
      MapTabFragmentFieldSetters.setPreferences(instance, (SharedPreferences) sharedPreferences.get());
      MapTabFragmentFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      return instance;
    }

    private OverviewFragment injectSettingsFragment(OverviewFragment instance) {
      OverviewFragmentFieldSetters.setPreferences(instance, (SharedPreferences) sharedPreferences.get());
      OverviewFragmentFieldSetters.setFormatter(instance, coordinateFormatter.get());
      OverviewFragmentFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      MainActivityFieldSetters.setPreferences(instance, (SharedPreferences) sharedPreferences.get());
      MainActivityFieldSetters.setDrawerState(instance, (AppModule) contextHelper.get());
      // The value from FlagFactory is cast to Boolean, so that factory must produce a Boolean.
      MainActivityFieldSetters.setLocationUpdatesEnabled(instance, (Boolean) flag.get());
      MainActivityFieldSetters.setLocationCallbackKey(instance, (LocationCallback) locationController.get());
      MainActivityFieldSetters.setLocationListener(instance, (LocationListener) locationListener.get());
      MainActivityFieldSetters.setLocationHistory(instance, (LocationFilter) locationFilter.get());
      MainActivityFieldSetters.setSessionTracker(instance, (MotionDetector) motionDetector.get());
      MainActivityFieldSetters.setCoordinateFormatter(instance, placeTextFormatter.get());
      MainActivityFieldSetters.setExportAction(instance, (IntentLauncher) clipboardHelper.get());
      MainActivityFieldSetters.setBackupAction(instance, (IntentLauncher) navigationHelper.get());
      MainActivityFieldSetters.setRestoreAction(instance, (IntentLauncher) shareHelper.get());
      MainActivityFieldSetters.setAutoBackupAction(instance, (IntentLauncher) deleteHelper.get());
      MainActivityFieldSetters.setAutoBackupCondition(instance, (ImportRequestTracker) importRequestTracker.get());
      MainActivityFieldSetters.setBackupDataSupplier(instance, (androidx.core.util.Supplier) pageSink.get());
      MainActivityFieldSetters.setBackupRestoreHandler(instance, (RestorationMessageFormatter) restorationFormatter.get());
      MainActivityFieldSetters.setExportEventSource(instance, (ListenerRegistry) listenerRegistry.get());
      MainActivityFieldSetters.setActivityRunner(instance, (ActivityRunner) activityRunner.get());
      MainActivityFieldSetters.setRateDialogState(instance, (Navigator) controller.get());
      MainActivityFieldSetters.setAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    private MainTabsFragment injectPagerFragment(MainTabsFragment instance) {
      MainTabsFragmentFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      MainTabsFragmentFieldSetters.setPageChangeCallback(instance, (ViewPager2.OnPageChangeCallback) pageChangeListener.get());
      return instance;
    }
  }
}
