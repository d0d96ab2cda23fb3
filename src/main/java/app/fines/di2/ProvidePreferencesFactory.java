/*
 * Supplies the SdkPreferences that FinesModule.provideSettings returns, calling the module at
 * every get.
 */
package app.fines.di2;

import app.checkout.SdkPreferences;

/**
 * Provider factory for the fines SDK settings, as FinesModule provides it.
 */
public final class ProvidePreferencesFactory implements dagger.internal.Factory<SdkPreferences> {
  private final FinesModule module;

  public ProvidePreferencesFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public SdkPreferences get() {
    return provideSettings(module);
  }

  public static ProvidePreferencesFactory create(FinesModule module) {
    return new ProvidePreferencesFactory(module);
  }

  /**
   * The static form lets the module be used without a factory object. A null settings object fails
   * with NullPointerException here.
   */
  public static SdkPreferences provideSettings(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSettings());
  }
}
