/*
 * Builds, once when the class loads, a table that maps each subscriber class to its subscriber
 * methods, so EventBus can find handlers from this index. The static block fills the map through
 * putIndex, and getSubscriberInfo only reads from it.
 */
package app.injection;

import android.location.Location;

import com.cylezo.mygpslocation.LocationFragment;
import com.cylezo.mygpslocation.MainActivity;
import com.cylezo.mygpslocation.MainTabsFragment;
import com.cylezo.mygpslocation.MapTabFragment;
import com.cylezo.mygpslocation.OverviewFragment;

import events.BackupFinished;
import events.BackupRestorationFinished;
import events.ExportFailed;
import events.ExportSucceeded;
import events.PageChangedEvent;
import events.ShowPlaceEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of the EventBus subscriber methods, looked up by subscriber class. */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Filled only in the static initializer and keyed by subscriber class. A second entry for the
     * same class would replace the first.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriptions = new HashMap<>();

    static {
        // The true flag asks EventBus to also check superclasses of the subscriber. onShowPlace
        // uses the two-argument form, so it gets the defaults: posting thread, priority 0, not
        // sticky.
        putIndex(new SimpleSubscriberInfo(MainTabsFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowPlace", ShowPlaceEvent.class),
        }));

        // Five of these handlers run on the main thread at priority 0 and are sticky, so a
        // subscriber that registers later still receives the last event of that type.
        // onPageSelected also runs on the main thread but is not sticky.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExportFinished", ExportSucceeded.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onExportFailed", ExportFailed.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onBackupRestorationFinished", BackupRestorationFinished.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onBackupFinished", BackupFinished.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onLocationChanged", Location.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onPageSelected", PageChangedEvent.class, ThreadMode.MAIN),
        }));

        // MapTabFragment, LocationFragment and OverviewFragment all take Location events on the
        // main thread as sticky events, so each gets the latest fix as soon as it registers.
        // MapTabFragment also takes sticky ShowPlaceEvent.
        putIndex(new SimpleSubscriberInfo(MapTabFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReceive", ShowPlaceEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onLocationUpdate", Location.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(LocationFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationUpdate", Location.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(OverviewFragment.class, true,
                new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLocationUpdate", Location.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * The class reported by the info itself is used as the key, so each info object decides under
     * which class it is filed.
     */
    private static void putIndex(SubscriberInfo info) {
        subscriptions.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for any class that has no entry in the table.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return subscriptions.get(subscriberClass);
    }
}
