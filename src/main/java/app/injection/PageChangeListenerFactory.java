package app.injection;

import androidx.viewpager2.widget.ViewPager2;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PageChangeListenerFactory implements a_2<ViewPager2.OnPageChangeCallback> {
  private final a_2<EventBus> eventBus;

  public PageChangeListenerFactory(a_2<EventBus> eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public ViewPager2.OnPageChangeCallback get() {
    return providePageChangeListener(eventBus.get());
  }

  public static PageChangeListenerFactory create(a_2<EventBus> eventBus) {
    return new PageChangeListenerFactory(eventBus);
  }

  public static ViewPager2.OnPageChangeCallback providePageChangeListener(EventBus eventBus) {
    return b3.b_2.c(ActivityModule.providePageChangeListener(eventBus));
  }
}
