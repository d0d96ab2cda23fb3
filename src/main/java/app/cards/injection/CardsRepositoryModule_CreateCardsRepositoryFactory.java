package app.cards.injection;

import api.cards.CardsService;
import app.carddata.CardDataSource;

/**
 * Dagger factory for CardDataSource built by CardsRepositoryModule from CardsService.
 */
public final class CardsRepositoryModule_CreateCardsRepositoryFactory implements e5.c_2<CardDataSource> {
  private final CardsRepositoryModule module;

  private final g6.a_2<CardsService> cardsServiceProvider;

  public CardsRepositoryModule_CreateCardsRepositoryFactory(CardsRepositoryModule module, g6.a_2<CardsService> cardsServiceProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
  }

  @Override
  public CardDataSource get() {
    // The module method runs again on every call.
    return proxycreateCardsRepository(module, cardsServiceProvider.get());
  }

  public static CardDataSource proxycreateCardsRepository(CardsRepositoryModule instance,
      CardsService cardsService) {
    return e5.f_2.f(instance.createCardsRepository(cardsService));
  }
}
