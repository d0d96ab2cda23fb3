package app.cards.injection;

import app.cards.repository.CardRepository;
import app.cards.repository.LandaZaGateway;
import landaza.cards.LandaZaActions;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for LandaZaActions built from LandaZaGateway and CardRepository.
 */
public final class CommonCardsModule_ProvideLandaZaInteractorFactory implements e5.c_2<LandaZaActions> {
  private final CommonCardsModule module;

  private final g6.a_2<LandaZaGateway> landaZaGatewayProvider;

  private final g6.a_2<CardRepository> cardRepositoryProvider;

  public CommonCardsModule_ProvideLandaZaInteractorFactory(CommonCardsModule module,
      g6.a_2<LandaZaGateway> landaZaGatewayProvider, g6.a_2<CardRepository> cardRepositoryProvider) {
    this.module = module;
    this.landaZaGatewayProvider = landaZaGatewayProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public LandaZaActions get() {
    // Both providers are read on each call.
    return proxyProvideLandaZaInteractor(module, landaZaGatewayProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Static creator that stores the providers without resolving any of them yet.
   */
  public static CommonCardsModule_ProvideLandaZaInteractorFactory create(CommonCardsModule module,
      g6.a_2<LandaZaGateway> landaZaGatewayProvider, g6.a_2<CardRepository> cardRepositoryProvider) {
    return new CommonCardsModule_ProvideLandaZaInteractorFactory(module, landaZaGatewayProvider, cardRepositoryProvider);
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static LandaZaActions proxyProvideLandaZaInteractor(CommonCardsModule instance,
      LandaZaGateway landaZaGateway, CardRepository cardRepository) {
    return e5.f_2.f(instance.provideLandaZaInteractor(landaZaGateway, cardRepository));
  }
}
