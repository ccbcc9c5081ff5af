/*
 * Builds the activity-scoped objects: launchers, the place model and data hub, CSV export,
 * preferences and small helpers. Most providers are static and take their dependencies as
 * arguments; only getContext and getActivity use the stored activity. Each IntentLauncher pairs a
 * request intent with a private handler that runs on an OK result. The CSV and gzip launchers
 * write to the document Uri the user created, the import launcher reads a chosen document, and the
 * byte-array launcher restores the bytes returned by the companion request. Backup, restore and
 * import all go through the DataHub, which queues them on its worker thread.
 */
package com.cylezo.mygpslocation;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.core.util.Supplier;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import app.injection.ActivityRunner;
import app.injection.AppModule;
import app.injection.DataHub;
import app.injection.GzipUriSource;
import app.injection.ImportRequestTracker;
import app.injection.InputStreamSource;
import app.injection.IntentLauncher;
import app.injection.Navigator;
import app.injection.OutputStreamSupplier;
import app.injection.PlaceListModel;
import app.injection.ThreadedByteSupplier;
import app.intents.CreateCsvExportIntent;
import app.intents.CreateGpsBackupIntent;
import app.intents.ImportRequestIntent;
import app.intents.OpenDocumentIntent;
import app.places.PlaceDao;

import com.cylezo.mygpslocation.db.PlaceDatabase;
import com.cylezo.mygpslocation.pro.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import events.PageChangedEvent;

import export.csv.CsvExporter;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityModule {
    /**
     * Returned by getContext and getActivity; the static providers take their activity as an
     * argument instead.
     */
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns the activity itself, not the application context, so anything holding it keeps the
     * activity reachable.
     */
    public Context getContext() {
        return activity;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Resources come from whichever context is passed, so an activity context reflects that
     * activity's configuration.
     */
    public static Resources provideResources(Context context) {
        return context.getResources();
    }

    /**
     * The result intent must carry a byte array under "data". restore reads it entirely from
     * memory.
     */
    public static IntentLauncher provideByteArrayLauncher(AppCompatActivity activity, DataHub hub) {
        // Construction calls registerForActivityResult, which AndroidX rejects with
        // IllegalStateException once the activity is started, so this provider must run while the
        // activity is being created.
        return new IntentLauncher(activity, new ImportRequestIntent(),
                result -> loadBytes(hub, (Intent) result));
    }

    public static RestorationMessageFormatter provideRestorationFormatter(Resources resources) {
        return new RestorationMessageFormatter(resources);
    }

    /**
     * Wraps each page index reported through onPageSelected in a PageChangedEvent for the bus.
     */
    public static ViewPager2.OnPageChangeCallback providePageChangeListener(EventBus eventBus) {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int page) {
                // post is not sticky, so only subscribers registered at that moment receive the
                // page index.
                eventBus.post(PageChangedEvent.create(page));
            }
        };
    }

    public static IntentLauncher provideGzipExportLauncher(AppCompatActivity activity, DataHub hub) {
        // On an OK result, the returned intent's Uri is the document the user created, and
        // exportGzip writes the backup there.
        return new IntentLauncher(activity, new CreateGpsBackupIntent(),
                result -> exportGzip(hub, activity, (Intent) result));
    }

    public static Navigator provideNavigator(AppCompatActivity activity) {
        return new Navigator(activity);
    }

    /**
     * With readAgain false, XML defaults are applied only on the first call ever; later calls skip
     * reading the file.
     */
    public static SharedPreferences providePreferences(Context appContext) {
        PreferenceManager.setDefaultValues(appContext, R.xml.preferences, false);

        // Reads the default shared preferences of the given context, the same file the defaults
        // were applied to.
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public static ImportRequestTracker provideImportRequestTracker(SharedPreferences preferences) {
        return new ImportRequestTracker(preferences);
    }

    public static Supplier provideBackupDataSupplier(DataHub hub) {
        return new ThreadedByteSupplier(hub);
    }

    public static DataHub provideDataHub(PlaceListModel model, EventBus eventBus) {
        return new DataHub(model, eventBus);
    }

    /**
     * placeSource queries the DAO on each get, so an export reads the rows present at that moment.
     * convertAltitude applies the length unit chosen at export time.
     */
    public static CsvExporter provideCsvExporter(Context context,
                                                        CoordinateFormatter formatter, EventBus eventBus) {
        // PlaceDatabase.getInstance is called on each provide, and the lambda captures the
        // resulting DAO.
        PlaceDao dao = PlaceDatabase.getInstance(context).placeDao();
        Supplier placeSource = () -> dao.getAll();

        return new CsvExporter(placeSource, formatter::convertAltitude, eventBus);
    }

    public static PlaceListModel providePlaceListModel(Context context) {
        // The source and the sink share this one DAO.
        PlaceDao dao = PlaceDatabase.getInstance(context).placeDao();
        Supplier placeSource = () -> dao.getAll();
        // Build.MODEL is the device model string passed on to PlaceListModel.
        String deviceName = Build.MODEL;
        // The cast requires a List; anything else throws ClassCastException.
        Consumer placeSink = places -> dao.insertAll((List) places);

        return new PlaceListModel(placeSource, deviceName, placeSink);
    }

    public static IntentLauncher providePlainExportLauncher(AppCompatActivity activity, CsvExporter exporter) {
        // CSV goes to a document the user creates, and exportPlain receives the result intent only
        // on OK.
        return new IntentLauncher(activity, new CreateCsvExportIntent(),
                result -> exportPlain(exporter, activity, (Intent) result));
    }

    public static ActivityRunner provideActivityRunner(AppCompatActivity activity) {
        return new ActivityRunner(activity);
    }

    public static AppModule provideFileStorage(Context context) {
        return new AppModule(context);
    }

    /**
     * PLAIN writes the CSV bytes unchanged, while exportGzip below wraps the same kind of Uri
     * stream in GZIP.
     */
    private static void exportPlain(CsvExporter exporter, AppCompatActivity activity, Intent data) {
        OutputStreamSupplier outputStream = new UriOutputStreamProvider(data.getData(), activity,
                UriOutputStreamProvider.CompressionType.PLAIN);

        exporter.export(outputStream);
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; every other code returns false.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int availability = api.isGooglePlayServicesAvailable(context);

        return availability == ConnectionResult.SUCCESS;
    }

    private static void loadBytes(DataHub hub, Intent data) {
        // getByteArrayExtra returns null when the extra is absent, and ByteArrayInputStream then
        // throws NullPointerException. The whole payload sits in memory.
        ByteArrayInputStream stream = new ByteArrayInputStream(data.getByteArrayExtra("data"));

        // restore reads from the in-memory stream on the hub's worker thread and posts
        // BackupRestorationFinished.
        hub.restore(new InputStreamSource(stream));
    }

    private static void importDocument(DataHub hub, AppCompatActivity activity, Intent data) {
        ContentResolver resolver = activity.getContentResolver();
        // importPlaces queues the same merge as restore, with a source built from the chosen
        // document's Uri and the activity's resolver.
        hub.importPlaces(new GzipUriSource(data.getData(), resolver));
    }

    private static void exportGzip(DataHub hub, AppCompatActivity activity, Intent data) {
        // GZIP mode matches the application/gzip type of the document CreateGpsBackupIntent asked
        // for.
        OutputStreamSupplier outputStream = new UriOutputStreamProvider(data.getData(), activity,
                UriOutputStreamProvider.CompressionType.GZIP);

        // backup queues the write on the hub's worker thread, and the outcome arrives as a sticky
        // BackupFinished event.
        hub.backup(outputStream);
    }

    public static IntentLauncher provideImportLauncher(AppCompatActivity activity, DataHub hub) {
        // OpenDocumentIntent accepts any MIME type, so the user may pick any file; importDocument
        // handles the OK result.
        return new IntentLauncher(activity, new OpenDocumentIntent(),
                result -> importDocument(hub, activity, (Intent) result));
    }

    public static ListenerRegistry provideListenerRegistry() {
        // A new registry on every call; nothing here caches it.
        return new ListenerRegistry();
    }
}
