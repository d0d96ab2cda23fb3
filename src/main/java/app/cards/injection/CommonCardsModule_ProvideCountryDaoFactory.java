/*
 * Supplies a CountryDao by passing a Context and a CardNavigator from providers to
 * CommonCardsModule.provideCountryDao. It takes the same two inputs as
 * CommonCardsModule_ProvideCardsDaoFactory but calls a different module method and yields a
 * different type. Each get() calls the module again.
 */
package app.cards.injection;

import android.content.Context;

import app.cards.db.CountryDao;
import app.cards.navigation.CardNavigator;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCountryDaoFactory implements dagger.internal.Factory<CountryDao> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideCountryDaoFactory(CommonCardsModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CardNavigator> cardNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
  }

  @Override
  public CountryDao get() {
    // Both providers are read on every call, Context first, before the module runs.
    return proxyProvideCountryDao(module, contextProvider.get(), cardNavigatorProvider.get());
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static CountryDao proxyProvideCountryDao(CommonCardsModule instance,
      Context context, CardNavigator cardNavigator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCountryDao(context, cardNavigator));
  }
}
