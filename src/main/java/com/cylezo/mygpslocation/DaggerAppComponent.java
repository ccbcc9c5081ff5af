/*
 * Builds the app's object graph with Dagger and injects it into the main activity and its
 * fragments. The builder takes one ActivityModule, and build() hands it to AppComponentImpl. Its
 * initialize method wraps every factory in DoubleCheck.provider, so each object is created on its
 * first get() and the same instance is returned afterwards for the life of the component. Each
 * factory receives providers assigned before it, so the assignment order in initialize follows the
 * dependency order. The public inject methods pull values from these providers and pass them to
 * per-class setters, so every screen injected by one component shares the same instances.
 */
package com.cylezo.mygpslocation;

import android.content.SharedPreferences;
import android.location.LocationListener;

import androidx.core.util.Supplier;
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
 * Callers obtain a Builder here, set the module and call build(); the abstract outer class has no
 * instances of its own.
 */
abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  static final class Builder {
    /**
     * Stays null until setAppModule is called, and build() refuses to proceed while it is null.
     */
    private ActivityModule appModule;

    private Builder() {
    }

    /**
     * AppModule is the only outside input: ContextFactory and ActivityFactory read from it, and
     * every other provider derives from those or takes no input.
     */
    public Builder setAppModule(ActivityModule appModule) {
      // checkNotNull throws at once on null, so a bad argument fails at this call rather than
      // later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ViewComponentInjector build() {
      // Throws IllegalStateException if setAppModule was never called, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(appModule, ActivityModule.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Holds one memoized provider per bound object; the providers are raw, so each injection site
   * casts the value to the type its setter expects.
   */
  private static final class AppComponentImpl implements ViewComponentInjector {
    private final AppComponentImpl self = this;

    private Provider eventBus;

    private Provider context;

    private Provider sharedPreferences;

    private Provider fileStorage;

    private Provider playServicesAvailable;

    private Provider geoidModel;

    private Provider motionDetector;

    private Provider speedPolicy;

    private Provider locationFilter;

    private Provider locationCallback;

    private Provider locationListener;

    private Provider resources;

    private Provider coordinateFormatter;

    private Provider placeTextFormatter;

    private Provider activity;

    private Provider csvExporter;

    private Provider exportLauncher;

    private Provider placeListModel;

    private Provider dataHub;

    private Provider backupLauncher;

    private Provider restoreLauncher;

    private Provider companionImportLauncher;

    private Provider importRequestTracker;

    private Provider backupDataSupplier;

    private Provider restorationFormatter;

    private Provider listenerRegistry;

    private Provider activityRunner;

    private Provider navigator;

    private Provider analytics;

    private Provider pageChangeListener;

    /**
     * All providers are built eagerly here, but the objects they supply are only created on their
     * first get().
     */
    private AppComponentImpl(ActivityModule appModuleParam) {
      initialize(appModuleParam);

    }

    private void initialize(final ActivityModule appModuleParam) {
      // The event bus factory takes no input, so it can come first; it must be assigned before any
      // factory below that receives it.
      this.eventBus = DoubleCheck.provider(SingletonFactory.create());

      // Most later providers chain from context, so it has to be assigned before all of them.
      this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));

      this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(context));

      this.fileStorage = DoubleCheck.provider(ModuleFactory.create(context));

      this.playServicesAvailable = DoubleCheck.provider(BooleanFactory.create(context));

      this.geoidModel = DoubleCheck.provider(LocationControllerProvider.instance());

      this.motionDetector = DoubleCheck.provider(RepositoryFactory.create(context));

      // speedPolicy is built on motionDetector, so motionDetector must already be assigned;
      // speedPolicy and geoidModel are the filter's inputs besides the bus.
      this.speedPolicy = DoubleCheck.provider(ElapsedClockProvider.create(motionDetector));

      // This one locationFilter provider is shared by locationCallback, locationListener and
      // MainActivity.
      this.locationFilter = DoubleCheck.provider(LocationControllerFactory.create(geoidModel, speedPolicy, eventBus));

      // Both location sources wrap the one filter provider, so fixes from either reach the same
      // filter instance.
      this.locationCallback = DoubleCheck.provider(TrackerFactory.create(locationFilter));

      this.locationListener = DoubleCheck.provider(LocationListenerFactory.create(locationFilter));

      this.resources = DoubleCheck.provider(ResourcesFactory.create(context));

      // coordinateFormatter must be assigned before placeTextFormatter and csvExporter, which both
      // take it.
      this.coordinateFormatter = DoubleCheck.provider(CoordinateFormatterProvider.create(resources, sharedPreferences));

      this.placeTextFormatter = DoubleCheck.provider(CoordinateFormatterFactory.create(sharedPreferences, coordinateFormatter, resources));

      // Built from the module like context, but kept as its own provider for the launchers, the
      // activity runner and the navigator that take it.
      this.activity = DoubleCheck.provider(ActivityFactory.create(appModuleParam));

      this.csvExporter = DoubleCheck.provider(LocationRepositoryProvider.create(context, coordinateFormatter, eventBus));

      this.exportLauncher = DoubleCheck.provider(ServiceFactory.create(activity, csvExporter));

      this.placeListModel = DoubleCheck.provider(ContentResolverFactory.create(context));

      // The same eventBus provider feeds the location filter, the CSV exporter, the data hub and
      // the page change listener, and it is injected into every screen.
      this.dataHub = DoubleCheck.provider(DualFactory.create(placeListModel, eventBus));

      // The backup, restore and companion import launchers differ only in their factory; all take
      // the activity and the data hub and are injected as IntentLauncher.
      this.backupLauncher = DoubleCheck.provider(BindingFactory.create(activity, dataHub));

      this.restoreLauncher = DoubleCheck.provider(ViewFactory.create(activity, dataHub));

      this.companionImportLauncher = DoubleCheck.provider(DeleteHelperFactory.create(activity, dataHub));

      this.importRequestTracker = DoubleCheck.provider(ImportTrackerFactory.create(sharedPreferences));

      this.backupDataSupplier = DoubleCheck.provider(SupplierFactory.create(dataHub));

      this.restorationFormatter = DoubleCheck.provider(RestorationFormatterFactory.create(resources));

      // ListenerRegistryFactory takes no input, like the event bus factory.
      this.listenerRegistry = DoubleCheck.provider(ListenerRegistryFactory.create());

      this.activityRunner = DoubleCheck.provider(ActivityRunnerFactory.create(activity));

      this.navigator = DoubleCheck.provider(ControllerFactory.create(activity));

      this.analytics = DoubleCheck.provider(AnalyticsFactory.create(context));

      // Assigned last; no other provider in the graph takes it.
      this.pageChangeListener = DoubleCheck.provider(PageChangeListenerFactory.create(eventBus));
    }

    /**
     * Each public inject method delegates to a private helper that returns the instance; that
     * return value is not used here.
     */
    @Override
    public void injectMapTabFragment(MapTabFragment mapTabFragment) {
      injectMapTabFragment2(mapTabFragment);
    }

    @Override
    public void injectLocationFragment(LocationFragment locationFragment) {
      injectLocationFragment2(locationFragment);
    }

    @Override
    public void injectOverviewFragment(OverviewFragment overviewFragment) {
      injectOverviewFragment2(overviewFragment);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMainTabsFragment(MainTabsFragment mainTabsFragment) {
      injectMainTabsFragment2(mainTabsFragment);
    }

    private LocationFragment injectLocationFragment2(LocationFragment instance) {
      // Every get() returns the component-wide instance, so this fragment shares preferences,
      // formatters and bus with the other screens.
      LocationFragmentMembersInjector.injectPreferences(instance, (SharedPreferences) sharedPreferences.get());
      LocationFragmentMembersInjector.injectCoordinateFormatter(instance, coordinateFormatter.get());
      LocationFragmentMembersInjector.injectEventBus(instance, (EventBus) eventBus.get());
      LocationFragmentMembersInjector.injectPlaceTextFormatter(instance, placeTextFormatter.get());
      return instance;
    }

    private MapTabFragment injectMapTabFragment2(MapTabFragment instance) {
      // Gets coordinateFormatter only; unlike LocationFragment it receives no placeTextFormatter.
      MapTabFragmentFieldSetters.setFormatter(instance, coordinateFormatter.get());
      MapTabFragmentFieldSetters.setPreferences(instance, (SharedPreferences) sharedPreferences.get());
      MapTabFragmentFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      return instance;
    }

    private OverviewFragment injectOverviewFragment2(OverviewFragment instance) {
      OverviewFragmentFieldSetters.setPreferences(instance, (SharedPreferences) sharedPreferences.get());
      OverviewFragmentFieldSetters.setFormatter(instance, coordinateFormatter.get());
      OverviewFragmentFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      return instance;
    }

    /**
     * MainActivity receives the most bindings: both location sources, the launchers for export,
     * backup, restore and companion import, and the helpers for tracking imports, navigation and
     * analytics.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      MainActivityFieldSetters.setPreferences(instance, (SharedPreferences) sharedPreferences.get());
      MainActivityFieldSetters.setFileStorage(instance, (AppModule) fileStorage.get());
      // The value from BooleanFactory is cast to Boolean, so that factory must produce a Boolean.
      MainActivityFieldSetters.setPlayServicesAvailable(instance, (Boolean) playServicesAvailable.get());
      MainActivityFieldSetters.setLocationCallback(instance, (LocationCallback) locationCallback.get());
      MainActivityFieldSetters.setLocationListener(instance, (LocationListener) locationListener.get());
      MainActivityFieldSetters.setLocationFilter(instance, (LocationFilter) locationFilter.get());
      MainActivityFieldSetters.setMotionDetector(instance, (MotionDetector) motionDetector.get());
      MainActivityFieldSetters.setPlaceTextFormatter(instance, placeTextFormatter.get());
      // Export is built from csvExporter while the other three launchers come from dataHub; the
      // distinct setters are what tell the four IntentLauncher values apart.
      MainActivityFieldSetters.setExportAction(instance, (IntentLauncher) exportLauncher.get());
      MainActivityFieldSetters.setBackupAction(instance, (IntentLauncher) backupLauncher.get());
      MainActivityFieldSetters.setRestoreAction(instance, (IntentLauncher) restoreLauncher.get());
      MainActivityFieldSetters.setCompanionImportAction(instance, (IntentLauncher) companionImportLauncher.get());
      MainActivityFieldSetters.setImportRequestTracker(instance, (ImportRequestTracker) importRequestTracker.get());
      // Reads from the same dataHub instance that the backup and restore launchers were built
      // with.
      MainActivityFieldSetters.setBackupDataSupplier(instance, (Supplier) backupDataSupplier.get());
      MainActivityFieldSetters.setRestorationMessageFormatter(instance, (RestorationMessageFormatter) restorationFormatter.get());
      MainActivityFieldSetters.setListenerRegistry(instance, (ListenerRegistry) listenerRegistry.get());
      MainActivityFieldSetters.setActivityRunner(instance, (ActivityRunner) activityRunner.get());
      MainActivityFieldSetters.setNavigator(instance, (Navigator) navigator.get());
      MainActivityFieldSetters.setAnalytics(instance, (Analytics) analytics.get());
      return instance;
    }

    /**
     * Gets the event bus and a page change callback that was itself built from that same bus
     * instance.
     */
    private MainTabsFragment injectMainTabsFragment2(MainTabsFragment instance) {
      MainTabsFragmentFieldSetters.setEventBus(instance, (EventBus) eventBus.get());
      MainTabsFragmentFieldSetters.setPageChangeCallback(instance, (ViewPager2.OnPageChangeCallback) pageChangeListener.get());
      return instance;
    }
  }
}
