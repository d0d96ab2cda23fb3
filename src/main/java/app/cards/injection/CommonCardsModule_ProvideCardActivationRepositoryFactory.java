/*
 * Supplies app.cards.CardApi to Dagger by passing an ActivationApi and a CardsApi into
 * CommonCardsModule.provideActivationRepository. ActivationApi is the type
 * CommonCardsModule_ProvideCardsPanTokenApiFactory produces, and CardsApi the type of
 * CommonCardsModule_ProvideOldCardsApiServiceFactory.
 */
package app.cards.injection;

import api.cards.ActivationApi;
import app.cards.CardApi;
import cards.network.CardsApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardActivationRepositoryFactory implements dagger.internal.Factory<CardApi> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<ActivationApi> activationApiProvider;

  private final javax.inject.Provider<CardsApi> cardsApiProvider;

  public CommonCardsModule_ProvideCardActivationRepositoryFactory(CommonCardsModule module, javax.inject.Provider<ActivationApi> activationApiProvider,
      javax.inject.Provider<CardsApi> cardsApiProvider) {
    this.module = module;
    this.activationApiProvider = activationApiProvider;
    this.cardsApiProvider = cardsApiProvider;
  }

  @Override
  public CardApi get() {
    return proxyProvideCardActivationRepository(module, activationApiProvider.get(), cardsApiProvider.get());
  }

  public static CardApi proxyProvideCardActivationRepository(CommonCardsModule instance,
      ActivationApi activationApi, CardsApi cardsApi) {
    // There is no caching: every get() reaches this line, and a null from
    // provideActivationRepository is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivationRepository(activationApi, cardsApi));
  }
}
