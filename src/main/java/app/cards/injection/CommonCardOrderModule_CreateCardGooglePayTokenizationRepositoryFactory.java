package app.cards.injection;

import app.cards.googlepay.CardGooglePayApi;
import cards.issuing.CardDetailsService;
import cards.issuing.TapAndPayProvider;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

/**
 * Dagger factory for CardDetailsService built from CardGooglePayApi and TapAndPayProvider.
 */
public final class CommonCardOrderModule_CreateCardGooglePayTokenizationRepositoryFactory implements e5.c_2<CardDetailsService> {
  private final CommonCardOrderModule module;

  private final g6.a_2<CardGooglePayApi> cardGooglePayApiProvider;

  private final g6.a_2<TapAndPayProvider> tapAndPayProviderProvider;

  public CommonCardOrderModule_CreateCardGooglePayTokenizationRepositoryFactory(CommonCardOrderModule module,
      g6.a_2<CardGooglePayApi> cardGooglePayApiProvider, g6.a_2<TapAndPayProvider> tapAndPayProviderProvider) {
    this.module = module;
    this.cardGooglePayApiProvider = cardGooglePayApiProvider;
    this.tapAndPayProviderProvider = tapAndPayProviderProvider;
  }

  @Override
  public CardDetailsService get() {
    // Both dependencies are resolved on every call, so a new CardGooglePayApi is used unless that
    // provider is scoped.
    return proxyCreateCardGooglePayTokenizationRepository(module, cardGooglePayApiProvider.get(), tapAndPayProviderProvider.get());
  }

  public static CardDetailsService proxyCreateCardGooglePayTokenizationRepository(
      CommonCardOrderModule instance, CardGooglePayApi cardGooglePayApi, TapAndPayProvider tapAndPayProvider) {
    return e5.f_2.f(instance.createCardGooglePayTokenizationRepository(cardGooglePayApi, tapAndPayProvider));
  }
}
