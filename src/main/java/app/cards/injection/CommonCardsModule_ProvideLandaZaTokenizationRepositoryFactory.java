/*
 * Provides a CardRepository by handing a WelmeVelApi from its provider to
 * CommonCardsModule.provideLandaZaTokenizationRepository. That CardRepository is the second input
 * of CommonCardsModule_ProvideLandaZaInteractorFactory. Every get() asks the provider again and
 * rebuilds through the module.
 */
package app.cards.injection;

import app.cards.repository.CardRepository;
import dorvovio.WelmeVelApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardRepository built from WelmeVelApi.
 */
public final class CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory implements dagger.internal.Factory<CardRepository> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<WelmeVelApi> welmeVelApiProvider;

  public CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory(CommonCardsModule module,
      javax.inject.Provider<WelmeVelApi> welmeVelApiProvider) {
    this.module = module;
    this.welmeVelApiProvider = welmeVelApiProvider;
  }

  @Override
  public CardRepository get() {
    return proxyProvideLandaZaTokenizationRepository(module, welmeVelApiProvider.get());
  }

  /**
   * Equivalent to calling the constructor; a null module or provider is not caught here and fails
   * only when get() is called.
   */
  public static CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory create(CommonCardsModule module,
      javax.inject.Provider<WelmeVelApi> welmeVelApiProvider) {
    return new CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory(module, welmeVelApiProvider);
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static CardRepository proxyProvideLandaZaTokenizationRepository(
      CommonCardsModule instance, WelmeVelApi welmeVelApi) {
    // The module method called here is provideLandaZaTokenizationRepository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLandaZaTokenizationRepository(welmeVelApi));
  }
}
