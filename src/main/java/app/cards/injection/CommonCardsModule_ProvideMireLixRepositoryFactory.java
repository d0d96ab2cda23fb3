/*
 * Supplies MireLixRepository to Dagger through CommonCardsModule.provideMireLixRepository, which
 * receives a CardsService and a cards.network.CardsApi. These match the outputs of the cards API
 * and old cards API service factories in this package, and the repository feeds
 * CommonCardsModule_ProvideMireLixInteractorFactory.
 */
package app.cards.injection;

import api.cards.CardsService;
import zalredex.MireLixRepository;
import cards.network.CardsApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for MireLixRepository built from CardsService and CardsApi.
 */
public final class CommonCardsModule_ProvideMireLixRepositoryFactory implements dagger.internal.Factory<MireLixRepository> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardsService> cardsServiceProvider;

  /**
   * Provides the cards.network.CardsApi handed to the module as oldCardsApi.
   */
  private final javax.inject.Provider<CardsApi> oldCardsApiProvider;

  public CommonCardsModule_ProvideMireLixRepositoryFactory(CommonCardsModule module, javax.inject.Provider<CardsService> cardsServiceProvider,
      javax.inject.Provider<CardsApi> oldCardsApiProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.oldCardsApiProvider = oldCardsApiProvider;
  }

  @Override
  public MireLixRepository get() {
    // Both providers are read fresh on each call, CardsService first.
    return proxyProvideMireLixRepository(module, cardsServiceProvider.get(), oldCardsApiProvider.get());
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static MireLixRepository proxyProvideMireLixRepository(CommonCardsModule instance,
      CardsService cardsService, CardsApi oldCardsApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMireLixRepository(cardsService, oldCardsApi));
  }
}
