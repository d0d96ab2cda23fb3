/*
 * Supplies the AsyncStringSupplier that FinesModule.provideInstanceRepository returns. get and the
 * static provide share one path, so both refuse a null result.
 */
package app.fines.di2;

import async.strings.AsyncStringSupplier;

/**
 * Provider factory for the instance id supplier, as FinesModule provides it.
 */
public final class ProvideAppConfigFactory implements dagger.internal.Factory<AsyncStringSupplier> {
  private final FinesModule module;

  public ProvideAppConfigFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public AsyncStringSupplier get() {
    return provide(module);
  }

  public static ProvideAppConfigFactory create(FinesModule module) {
    return new ProvideAppConfigFactory(module);
  }

  /**
   * Calls the module method on every use, with no caching in this factory. A null return fails
   * with NullPointerException through Dagger's check.
   */
  public static AsyncStringSupplier provide(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInstanceRepository());
  }
}
