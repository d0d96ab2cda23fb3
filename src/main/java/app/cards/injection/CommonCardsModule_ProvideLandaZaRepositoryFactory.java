package app.cards.injection;

import android.content.Context;

import app.cards.navigation.CardNavigator;
import app.cards.repository.LandaZaGateway;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for LandaZaGateway built from Context and CardNavigator.
 */
public final class CommonCardsModule_ProvideLandaZaRepositoryFactory implements e5.c_2<LandaZaGateway> {
  private final CommonCardsModule module;

  private final g6.a_2<Context> contextProvider;

  private final g6.a_2<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideLandaZaRepositoryFactory(CommonCardsModule module, g6.a_2<Context> contextProvider,
      g6.a_2<CardNavigator> cardNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
  }

  @Override
  public LandaZaGateway get() {
    return proxyProvideLandaZaRepository(module, contextProvider.get(), cardNavigatorProvider.get());
  }

  /**
   * Static creator; the providers are only read later, when get() is called.
   */
  public static CommonCardsModule_ProvideLandaZaRepositoryFactory create(CommonCardsModule module,
      g6.a_2<Context> contextProvider, g6.a_2<CardNavigator> cardNavigatorProvider) {
    return new CommonCardsModule_ProvideLandaZaRepositoryFactory(module, contextProvider, cardNavigatorProvider);
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static LandaZaGateway proxyProvideLandaZaRepository(CommonCardsModule instance,
      Context context, CardNavigator cardNavigator) {
    return e5.f_2.f(instance.provideLandaZaRepository(context, cardNavigator));
  }
}
