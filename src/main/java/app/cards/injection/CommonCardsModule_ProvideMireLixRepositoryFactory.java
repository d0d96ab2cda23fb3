package app.cards.injection;

import api.cards.CardsService;
import zalredex.MireLixRepository;
import cards.network.CardsApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for MireLixRepository built from CardsService and CardsApi.
 */
public final class CommonCardsModule_ProvideMireLixRepositoryFactory implements e5.c_2<MireLixRepository> {
  private final CommonCardsModule module;

  private final g6.a_2<CardsService> cardsServiceProvider;

  private final g6.a_2<CardsApi> oldCardsApiProvider;

  public CommonCardsModule_ProvideMireLixRepositoryFactory(CommonCardsModule module, g6.a_2<CardsService> cardsServiceProvider,
      g6.a_2<CardsApi> oldCardsApiProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.oldCardsApiProvider = oldCardsApiProvider;
  }

  @Override
  public MireLixRepository get() {
    // Both providers are read on every call.
    return proxyProvideMireLixRepository(module, cardsServiceProvider.get(), oldCardsApiProvider.get());
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static MireLixRepository proxyProvideMireLixRepository(CommonCardsModule instance,
      CardsService cardsService, CardsApi oldCardsApi) {
    return e5.f_2.f(instance.provideMireLixRepository(cardsService, oldCardsApi));
  }
}
