/*
 * Supplies the Picasso image loader that FinesModule.providePicasso builds from a Context. get
 * takes the Context from its provider at each call and goes through the static providePicasso.
 */
package app.fines.di2;

import android.content.Context;
import com.squareup.picasso.Picasso;

/**
 * Provider factory for the image loader built from the current Context, as FinesModule provides it.
 */
public final class ProvidePicassoFactory implements dagger.internal.Factory<Picasso> {
  private final FinesModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ProvidePicassoFactory(FinesModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider.get());
  }

  public static ProvidePicassoFactory create(FinesModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ProvidePicassoFactory(module, contextProvider);
  }

  /**
   * Each call asks the module for a loader, so reuse of one Picasso across calls depends on the
   * module. A null result becomes a NullPointerException.
   */
  public static Picasso providePicasso(FinesModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePicasso(context));
  }
}
