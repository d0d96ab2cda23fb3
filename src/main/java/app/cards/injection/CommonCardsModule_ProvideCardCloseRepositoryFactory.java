package app.cards.injection;

import api.cards.CardsService;
import cards.issuing.CardRemover;
import cards.issuing.CardsCache;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardRemover built from CardsService and CardsCache.
 */
public final class CommonCardsModule_ProvideCardCloseRepositoryFactory implements e5.c_2<CardRemover> {
  private final CommonCardsModule module;

  private final g6.a_2<CardsService> cardsServiceProvider;

  private final g6.a_2<CardsCache> cardsCacheProvider;

  public CommonCardsModule_ProvideCardCloseRepositoryFactory(CommonCardsModule module, g6.a_2<CardsService> cardsServiceProvider,
      g6.a_2<CardsCache> cardsCacheProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.cardsCacheProvider = cardsCacheProvider;
  }

  @Override
  public CardRemover get() {
    // Both providers are read on each call, so their scoping decides whether instances are shared.
    return proxyProvideCardCloseRepository(module, cardsServiceProvider.get(), cardsCacheProvider.get());
  }

  public static CardRemover proxyProvideCardCloseRepository(CommonCardsModule instance,
      CardsService cardsService, CardsCache cardsCache) {
    return e5.f_2.f(instance.provideCardCloseRepository(cardsService, cardsCache));
  }
}
