package app.cards.injection;

import android.content.Context;

import app.cards.db.CountryDao;
import app.cards.navigation.CardNavigator;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CountryDao built from Context and CardNavigator.
 */
public final class CommonCardsModule_ProvideCountryDaoFactory implements e5.c_2<CountryDao> {
  private final CommonCardsModule module;

  private final g6.a_2<Context> contextProvider;

  private final g6.a_2<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideCountryDaoFactory(CommonCardsModule module, g6.a_2<Context> contextProvider,
      g6.a_2<CardNavigator> cardNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
  }

  @Override
  public CountryDao get() {
    return proxyProvideCountryDao(module, contextProvider.get(), cardNavigatorProvider.get());
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static CountryDao proxyProvideCountryDao(CommonCardsModule instance,
      Context context, CardNavigator cardNavigator) {
    return e5.f_2.f(instance.provideCountryDao(context, cardNavigator));
  }
}
