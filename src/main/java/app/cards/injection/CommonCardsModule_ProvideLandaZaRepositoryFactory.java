/*
 * Supplies LandaZaGateway objects by giving an Android Context and a CardNavigator to
 * CommonCardsModule.provideLandaZaRepository. The gateway it yields is an input of
 * CommonCardsModule_ProvideLandaZaInteractorFactory. create(...) and the constructor build the
 * same object, and each get() reads both providers again before calling the module.
 */
package app.cards.injection;

import android.content.Context;

import app.cards.navigation.CardNavigator;
import app.cards.repository.LandaZaGateway;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for LandaZaGateway built from Context and CardNavigator.
 */
public final class CommonCardsModule_ProvideLandaZaRepositoryFactory implements dagger.internal.Factory<LandaZaGateway> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideLandaZaRepositoryFactory(CommonCardsModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CardNavigator> cardNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
  }

  @Override
  public LandaZaGateway get() {
    // Context is fetched before CardNavigator, the order the static method expects.
    return proxyProvideLandaZaRepository(module, contextProvider.get(), cardNavigatorProvider.get());
  }

  /**
   * Only forwards to the constructor without checks; a null argument shows up as a
   * NullPointerException at the first get().
   */
  public static CommonCardsModule_ProvideLandaZaRepositoryFactory create(CommonCardsModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CardNavigator> cardNavigatorProvider) {
    return new CommonCardsModule_ProvideLandaZaRepositoryFactory(module, contextProvider, cardNavigatorProvider);
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static LandaZaGateway proxyProvideLandaZaRepository(CommonCardsModule instance,
      Context context, CardNavigator cardNavigator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLandaZaRepository(context, cardNavigator));
  }
}
