/*
 * Supplies the FinesPaymentHistoryApi that FinesModule.provideHistoryApi returns, with no caching
 * in the factory.
 */
package app.fines.di2;

import fines.history.api.FinesPaymentHistoryApi;

/**
 * Provider factory for the payment history API, as FinesModule provides it.
 */
public final class ProvideOperationsApiFactory implements dagger.internal.Factory<FinesPaymentHistoryApi> {
  private final FinesModule module;

  public ProvideOperationsApiFactory(FinesModule module) {
    this.module = module;
  }

  @Override
  public FinesPaymentHistoryApi get() {
    return provideHistoryApi(module);
  }

  public static ProvideOperationsApiFactory create(FinesModule module) {
    return new ProvideOperationsApiFactory(module);
  }

  /**
   * Shared by get and direct callers. A null history API from the module fails here with
   * NullPointerException rather than later, at its first use.
   */
  public static FinesPaymentHistoryApi provideHistoryApi(FinesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHistoryApi());
  }
}
