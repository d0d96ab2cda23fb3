/*
 * Produces CardDetailsService for Dagger by calling createCardGooglePayTokenizationRepository with
 * a CardGooglePayApi and a TapAndPayProvider from two providers. CardGooglePayApi is the type that
 * CommonCardOrderModule_CreateCardGooglePayTokenizationApiFactory yields, and TapAndPayProvider
 * the type of CommonCardOrderModule_CreateGooglePayCardProvisioningRepositoryFactory, so both of
 * those can feed this one.
 */
package app.cards.injection;

import app.cards.googlepay.CardGooglePayApi;
import cards.issuing.CardDetailsService;
import cards.issuing.TapAndPayProvider;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

public final class CommonCardOrderModule_CreateCardGooglePayTokenizationRepositoryFactory implements dagger.internal.Factory<CardDetailsService> {
  private final CommonCardOrderModule module;

  private final javax.inject.Provider<CardGooglePayApi> cardGooglePayApiProvider;

  private final javax.inject.Provider<TapAndPayProvider> tapAndPayProviderProvider;

  public CommonCardOrderModule_CreateCardGooglePayTokenizationRepositoryFactory(CommonCardOrderModule module,
      javax.inject.Provider<CardGooglePayApi> cardGooglePayApiProvider, javax.inject.Provider<TapAndPayProvider> tapAndPayProviderProvider) {
    this.module = module;
    this.cardGooglePayApiProvider = cardGooglePayApiProvider;
    this.tapAndPayProviderProvider = tapAndPayProviderProvider;
  }

  @Override
  public CardDetailsService get() {
    // Both providers are queried on each call, the API first; no instance is kept between calls.
    return proxyCreateCardGooglePayTokenizationRepository(module, cardGooglePayApiProvider.get(), tapAndPayProviderProvider.get());
  }

  public static CardDetailsService proxyCreateCardGooglePayTokenizationRepository(
      CommonCardOrderModule instance, CardGooglePayApi cardGooglePayApi, TapAndPayProvider tapAndPayProvider) {
    // A null repository from the module raises a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardGooglePayTokenizationRepository(cardGooglePayApi, tapAndPayProvider));
  }
}
