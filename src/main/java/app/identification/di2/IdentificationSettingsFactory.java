package app.identification.di2;

import identification.welradex.WelradexMethodsProvider;

public final class IdentificationSettingsFactory implements dagger.internal.Factory<WelradexMethodsProvider> {
  /**
   * Calls provideMethodsMapper, which returns a WelradexMethodsProvider, with no other
   * inputs.
   */
  public static WelradexMethodsProvider provideSettings(IdentificationModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMethodsMapper());
  }
}
