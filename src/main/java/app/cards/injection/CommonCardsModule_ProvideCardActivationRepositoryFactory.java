package app.cards.injection;

import api.cards.ActivationApi;
import app.cards.CardApi;
import cards.network.CardsApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for app.cards.CardApi built from ActivationApi and cards.network.CardsApi.
 */
public final class CommonCardsModule_ProvideCardActivationRepositoryFactory implements e5.c_2<CardApi> {
  private final CommonCardsModule module;

  private final g6.a_2<ActivationApi> activationApiProvider;

  private final g6.a_2<CardsApi> cardsApiProvider;

  public CommonCardsModule_ProvideCardActivationRepositoryFactory(CommonCardsModule module, g6.a_2<ActivationApi> activationApiProvider,
      g6.a_2<CardsApi> cardsApiProvider) {
    this.module = module;
    this.activationApiProvider = activationApiProvider;
    this.cardsApiProvider = cardsApiProvider;
  }

  @Override
  public CardApi get() {
    // Both providers are read on every call.
    return proxyProvideCardActivationRepository(module, activationApiProvider.get(), cardsApiProvider.get());
  }

  public static CardApi proxyProvideCardActivationRepository(CommonCardsModule instance,
      ActivationApi activationApi, CardsApi cardsApi) {
    return e5.f_2.f(instance.provideCardActivationRepository(activationApi, cardsApi));
  }
}
