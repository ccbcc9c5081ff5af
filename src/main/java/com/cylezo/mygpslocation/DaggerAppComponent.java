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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * All providers are created in the constructor, before the graph is returned, not on first
     * injection.
     */
    public ViewComponentInjector build() {
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  private static final class AppComponentImpl implements ViewComponentInjector {
    private final AppComponentImpl self = this;

    /**
     * Providers are untyped, so most inject sites cast the result of get(); a factory wired to the
     * wrong field fails only at run time with a ClassCastException.
     */
    private Provider eventBus;

    private Provider context;

    private Provider sharedPreferences;

    private Provider contextHelper;

    private Provider flag;

    private Provider geoidModel;

    private Provider motionDetector;

    private Provider speedPolicy;

    private Provider locationFilter;

    private Provider locationController;

    private Provider locationListener;

    private Provider resources;

    private Provider coordinateFormatter;

    private Provider placeTextFormatter;

    private Provider notifier;

    private Provider locationRepository;

    private Provider clipboardHelper;

    private Provider contentResolver;

    private Provider placesRepository;

    private Provider navigationHelper;

    private Provider shareHelper;

    private Provider deleteHelper;

    private Provider importRequestTracker;

    private Provider pageSink;

    private Provider restorationFormatter;

    private Provider listenerRegistry;

    private Provider activityRunner;

    private Provider controller;

    private Provider analytics;

    private Provider pageChangeListener;

    private AppComponentImpl(ActivityModule appModuleParam) {
      initialize(appModuleParam);

    }

    /**
     * Order matters: each provider is built from fields assigned on earlier lines, so moving a
     * line above its inputs would pass null. For example, locationFilter needs geoidModel,
     * speedPolicy and eventBus, and speedPolicy in turn needs motionDetector.
     */
    private void initialize(final ActivityModule appModuleParam) {
      this.eventBus = DoubleCheck.provider(SingletonFactory.create());

      this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));

      this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(context));

      this.contextHelper = DoubleCheck.provider(ModuleFactory.create(context));

      this.flag = DoubleCheck.provider(BooleanFactory.create(context));

      this.geoidModel = DoubleCheck.provider(LocationControllerProvider.instance());

      this.motionDetector = DoubleCheck.provider(RepositoryFactory.create(context));

      this.speedPolicy = DoubleCheck.provider(ElapsedClockProvider.create(motionDetector));

      // This one locationFilter provider is shared by locationController, locationListener and
      // MainActivity.
      this.locationFilter = DoubleCheck.provider(LocationControllerFactory.create(geoidModel, speedPolicy, eventBus));

      this.locationController = DoubleCheck.provider(TrackerFactory.create(locationFilter));

      this.locationListener = DoubleCheck.provider(LocationListenerFactory.create(locationFilter));

      this.resources = DoubleCheck.provider(ResourcesFactory.create(context));

      // Both formatters read sharedPreferences, so resources and sharedPreferences must already be
      // assigned here.
      this.coordinateFormatter = DoubleCheck.provider(CoordinateFormatterProvider.create(resources, sharedPreferences));

      this.placeTextFormatter = DoubleCheck.provider(CoordinateFormatterFactory.create(sharedPreferences, coordinateFormatter, resources));

      this.notifier = DoubleCheck.provider(ActivityFactory.create(appModuleParam));

      this.locationRepository = DoubleCheck.provider(LocationRepositoryProvider.create(context, coordinateFormatter, eventBus));

      this.clipboardHelper = DoubleCheck.provider(ServiceFactory.create(notifier, locationRepository));

      this.contentResolver = DoubleCheck.provider(ContentResolverFactory.create(context));

      // The same eventBus provider feeds the location filter, both repositories and the page
      // change listener, and it is injected into every screen.
      this.placesRepository = DoubleCheck.provider(DualFactory.create(contentResolver, eventBus));

      // The navigation, share and delete helpers differ only in their factory; all take notifier
      // and placesRepository and are injected as ActionHelper.
      this.navigationHelper = DoubleCheck.provider(BindingFactory.create(notifier, placesRepository));

      this.shareHelper = DoubleCheck.provider(ViewFactory.create(notifier, placesRepository));

      this.deleteHelper = DoubleCheck.provider(DeleteHelperFactory.create(notifier, placesRepository));

      this.importRequestTracker = DoubleCheck.provider(ImportTrackerFactory.create(sharedPreferences));

      this.pageSink = DoubleCheck.provider(SupplierFactory.create(placesRepository));

      this.restorationFormatter = DoubleCheck.provider(RestorationFormatterFactory.create(resources));

      this.listenerRegistry = DoubleCheck.provider(ListenerRegistryFactory.create());

      this.activityRunner = DoubleCheck.provider(ActivityRunnerFactory.create(notifier));

      this.controller = DoubleCheck.provider(ControllerFactory.create(notifier));

      this.analytics = DoubleCheck.provider(AnalyticsFactory.create(context));

      this.pageChangeListener = DoubleCheck.provider(PageChangeListenerFactory.create(eventBus));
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
