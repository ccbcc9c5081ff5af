/*
 * Supplies the ViewPager2 page-change callback from ActivityModule.providePageChangeListener,
 * which posts each selected page to the EventBus taken from the injected provider. get fetches the
 * bus and builds a new callback on every call, so each instance must be registered with the pager
 * itself. A null from the module fails Dagger's null check.
 */
package app.injection;

import androidx.viewpager2.widget.ViewPager2;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PageChangeListenerFactory implements Provider<ViewPager2.OnPageChangeCallback> {
  private final Provider<EventBus> eventBus;

  public PageChangeListenerFactory(Provider<EventBus> eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public ViewPager2.OnPageChangeCallback get() {
    return providePageChangeListener(eventBus.get());
  }

  public static PageChangeListenerFactory create(Provider<EventBus> eventBus) {
    return new PageChangeListenerFactory(eventBus);
  }

  public static ViewPager2.OnPageChangeCallback providePageChangeListener(EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.providePageChangeListener(eventBus));
  }
}
