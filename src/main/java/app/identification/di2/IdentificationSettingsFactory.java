/*
 * Supplies WelradexMethodsProvider straight from IdentificationModule; with no providers to
 * resolve, get() just repeats the module call each time.
 */
package app.identification.di2;

import identification.welradex.WelradexMethodsProvider;

public final class IdentificationSettingsFactory implements dagger.internal.Factory<WelradexMethodsProvider> {
  private final IdentificationModule module;

  public IdentificationSettingsFactory(IdentificationModule module) {
    this.module = module;
  }

  public static IdentificationSettingsFactory create(IdentificationModule module) {
    return new IdentificationSettingsFactory(module);
  }

  /**
   * Calls provideMethodsMapper, which returns a WelradexMethodsProvider, with no other
   * inputs.
   */
  public static WelradexMethodsProvider provideMethodsMapper(IdentificationModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMethodsMapper());
  }

  @Override
  public WelradexMethodsProvider get() {
    // Delegates to the static method, so the null check applies on both paths.
    return provideMethodsMapper(module);
  }
}
