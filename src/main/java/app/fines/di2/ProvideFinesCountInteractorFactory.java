/*
 * Supplies the StateChargesApi that FinesModule.provideFinesCount builds around a
 * FinesCountCalculator. get first takes a calculator from its provider, then passes it with the
 * module to the static provideFinesCount.
 */
package app.fines.di2;

import app.fines.factory.FinesCountCalculator;
import fines.api.StateChargesApi;

/**
 * Provider factory for the state charges API that FinesModule builds around the fines count
 * calculator.
 */
public final class ProvideFinesCountInteractorFactory implements dagger.internal.Factory<StateChargesApi> {
  private final FinesModule module;

  /**
   * Read at every get, so whether calculators are shared between results depends on how this
   * provider is bound.
   */
  private final javax.inject.Provider<FinesCountCalculator> finesCountInteractorProvider;

  public ProvideFinesCountInteractorFactory(FinesModule module,
      javax.inject.Provider<FinesCountCalculator> finesCountInteractorProvider) {
    this.module = module;
    this.finesCountInteractorProvider = finesCountInteractorProvider;
  }

  @Override
  public StateChargesApi get() {
    return provideFinesCount(module, finesCountInteractorProvider.get());
  }

  public static ProvideFinesCountInteractorFactory create(FinesModule module,
      javax.inject.Provider<FinesCountCalculator> finesCountInteractorProvider) {
    return new ProvideFinesCountInteractorFactory(module, finesCountInteractorProvider);
  }

  public static StateChargesApi provideFinesCount(FinesModule instance,
      FinesCountCalculator finesCountInteractor) {
    // A null StateChargesApi from the module is refused here with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFinesCount(finesCountInteractor));
  }
}
