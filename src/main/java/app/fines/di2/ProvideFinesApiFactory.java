/*
 * Supplies the InfoApi that FinesModule.provideDataSource returns, asking the module again at
 * every get.
 */
package app.fines.di2;

import app.user.login.InfoApi;

/**
 * Provider factory for the info API, as FinesModule provides it.
 */
public final class ProvideFinesApiFactory implements dagger.internal.Factory<InfoApi> {
  private final FinesModule module;

  public ProvideFinesApiFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public InfoApi get() {
    return provideDataSource(module);
  }

  public static ProvideFinesApiFactory create(FinesModule module) {
    return new ProvideFinesApiFactory(module);
  }

  /**
   * Dagger's check turns a null return into a NullPointerException at the point of supply.
   */
  public static InfoApi provideDataSource(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataSource());
  }
}
