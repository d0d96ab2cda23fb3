/*
 * Provides CardDataSource to Dagger by passing a CardsService from its provider into
 * CardsRepositoryModule.createCardsRepository on every get().
 */
package app.cards.injection;

import api.cards.CardsService;
import app.carddata.CardDataSource;

public final class CardsRepositoryModule_CreateCardsRepositoryFactory implements dagger.internal.Factory<CardDataSource> {
  private final CardsRepositoryModule module;

  private final javax.inject.Provider<CardsService> cardsServiceProvider;

  public CardsRepositoryModule_CreateCardsRepositoryFactory(CardsRepositoryModule module, javax.inject.Provider<CardsService> cardsServiceProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
  }

  @Override
  public CardDataSource get() {
    return proxycreateCardsRepository(module, cardsServiceProvider.get());
  }

  public static CardDataSource proxycreateCardsRepository(CardsRepositoryModule instance,
      CardsService cardsService) {
    // Static, so it can run without a factory instance; a null from createCardsRepository becomes
    // a NullPointerException here rather than reaching the injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardsRepository(cardsService));
  }
}
