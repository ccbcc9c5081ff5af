package app.injection;

import android.content.Context;

import c3.a_2;

import com.cylezo.mygpslocation.ActivityModule;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentResolverFactory implements a_2<PlaceListModel> {
  private final a_2<Context> context;

  public ContentResolverFactory(a_2<Context> context) {
    this.context = context;
  }

  @Override
  public PlaceListModel get() {
    return providePlaceListModel(context.get());
  }

  public static ContentResolverFactory create(a_2<Context> context) {
    return new ContentResolverFactory(context);
  }

  public static PlaceListModel providePlaceListModel(Context context) {
    return b3.b_2.c(ActivityModule.providePlaceListModel(context));
  }
}
