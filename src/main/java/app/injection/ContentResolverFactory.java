/*
 * Supplies the PlaceListModel that ActivityModule.providePlaceListModel builds from a Context. get
 * fetches the Context from the injected provider on every call, so each call yields a fresh model.
 * The static path passes the result through Dagger's null check, so a null from the module throws
 * instead of being injected.
 */
package app.injection;

import android.content.Context;

import com.cylezo.mygpslocation.ActivityModule;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentResolverFactory implements Provider<PlaceListModel> {
  private final Provider<Context> context;

  public ContentResolverFactory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public PlaceListModel get() {
    return providePlaceListModel(context.get());
  }

  public static ContentResolverFactory create(Provider<Context> context) {
    return new ContentResolverFactory(context);
  }

  public static PlaceListModel providePlaceListModel(Context context) {
    return Preconditions.checkNotNullFromProvides(ActivityModule.providePlaceListModel(context));
  }
}
