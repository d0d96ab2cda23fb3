/*
 * Creates a CardRemover by giving a CardsService and a CardsCache to
 * CommonCardsModule.provideCardClosingInteractor. CardsCache is the type
 * CommonCardsModule_ProvideCardsRepositoryFactory produces, and CardsService the type from
 * CommonCardsModule_ProvideCardsApiFactory.
 */
package app.cards.injection;

import api.cards.CardsService;
import cards.issuing.CardRemover;
import cards.issuing.CardsCache;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardCloseRepositoryFactory implements dagger.internal.Factory<CardRemover> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardsService> cardsServiceProvider;

  private final javax.inject.Provider<CardsCache> cardsCacheProvider;

  public CommonCardsModule_ProvideCardCloseRepositoryFactory(CommonCardsModule module, javax.inject.Provider<CardsService> cardsServiceProvider,
      javax.inject.Provider<CardsCache> cardsCacheProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.cardsCacheProvider = cardsCacheProvider;
  }

  @Override
  public CardRemover get() {
    // Both providers are queried on every call before the module method runs, so an exception
    // inside either provider stops the call before the module is reached.
    return proxyProvideCardCloseRepository(module, cardsServiceProvider.get(), cardsCacheProvider.get());
  }

  public static CardRemover proxyProvideCardCloseRepository(CommonCardsModule instance,
      CardsService cardsService, CardsCache cardsCache) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardClosingInteractor(cardsService, cardsCache));
  }
}
