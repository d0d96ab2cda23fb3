/*
 * Supplies the ErrorLogger that FinesModule.provideLogger builds from a Context, taken from the
 * Context provider at each get.
 */
package app.fines.di2;

import android.content.Context;
import app.checkout.ErrorLogger;

/**
 * Provider factory for the error logger built from the current Context, as FinesModule provides it.
 */
public final class ProvideLocalStorageFactory implements dagger.internal.Factory<ErrorLogger> {
  private final FinesModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ProvideLocalStorageFactory(FinesModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorLogger get() {
    // The Context is fetched first, then the module is called. Because the provider's current
    // Context is passed each time, this factory holds only the provider and never keeps a Context
    // of its own.
    return provideLogger(module, contextProvider.get());
  }

  public static ProvideLocalStorageFactory create(FinesModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ProvideLocalStorageFactory(module, contextProvider);
  }

  /**
   * A null logger is refused with NullPointerException.
   */
  public static ErrorLogger provideLogger(FinesModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger(context));
  }
}
