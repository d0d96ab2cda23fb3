/*
 * Creates LandaZaActions for Dagger by calling
 * CommonCardsModule.provideActivationLandaZaInteractor with a LandaZaGateway and a CardRepository.
 * Those two inputs are the types the LandaZa repository and LandaZa tokenization repository
 * factories in this package produce, so this factory sits one step after both. Instances are built
 * with create(...) or the constructor, and each get() rebuilds through the module.
 */
package app.cards.injection;

import app.cards.repository.CardRepository;
import app.cards.repository.LandaZaGateway;
import landaza.cards.LandaZaActions;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for LandaZaActions built from LandaZaGateway and CardRepository.
 */
public final class CommonCardsModule_ProvideLandaZaInteractorFactory implements dagger.internal.Factory<LandaZaActions> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<LandaZaGateway> landaZaGatewayProvider;

  private final javax.inject.Provider<CardRepository> cardRepositoryProvider;

  public CommonCardsModule_ProvideLandaZaInteractorFactory(CommonCardsModule module,
      javax.inject.Provider<LandaZaGateway> landaZaGatewayProvider, javax.inject.Provider<CardRepository> cardRepositoryProvider) {
    this.module = module;
    this.landaZaGatewayProvider = landaZaGatewayProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public LandaZaActions get() {
    return proxyProvideLandaZaInteractor(module, landaZaGatewayProvider.get(), cardRepositoryProvider.get());
  }

  /**
   * Only forwards to the constructor with no checks, so a null module or provider is stored and
   * fails later, when get() runs.
   */
  public static CommonCardsModule_ProvideLandaZaInteractorFactory create(CommonCardsModule module,
      javax.inject.Provider<LandaZaGateway> landaZaGatewayProvider, javax.inject.Provider<CardRepository> cardRepositoryProvider) {
    return new CommonCardsModule_ProvideLandaZaInteractorFactory(module, landaZaGatewayProvider, cardRepositoryProvider);
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static LandaZaActions proxyProvideLandaZaInteractor(CommonCardsModule instance,
      LandaZaGateway landaZaGateway, CardRepository cardRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivationLandaZaInteractor(landaZaGateway, cardRepository));
  }
}
