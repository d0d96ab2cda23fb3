package app.cards.injection;

import app.cards.repository.CardRepository;
import dorvovio.WelmeVelApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardRepository built from WelmeVelApi.
 */
public final class CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory implements e5.c_2<CardRepository> {
  private final CommonCardsModule module;

  private final g6.a_2<WelmeVelApi> welmeVelApiProvider;

  public CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory(CommonCardsModule module,
      g6.a_2<WelmeVelApi> welmeVelApiProvider) {
    this.module = module;
    this.welmeVelApiProvider = welmeVelApiProvider;
  }

  @Override
  public CardRepository get() {
    return proxyProvideLandaZaTokenizationRepository(module, welmeVelApiProvider.get());
  }

  /**
   * Static creator; the provider is not read until get() is called.
   */
  public static CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory create(CommonCardsModule module,
      g6.a_2<WelmeVelApi> welmeVelApiProvider) {
    return new CommonCardsModule_ProvideLandaZaTokenizationRepositoryFactory(module, welmeVelApiProvider);
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static CardRepository proxyProvideLandaZaTokenizationRepository(
      CommonCardsModule instance, WelmeVelApi welmeVelApi) {
    return e5.f_2.f(instance.provideLandaZaTokenizationRepository(welmeVelApi));
  }
}
