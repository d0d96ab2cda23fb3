/*
 * Builds CardsDao for Dagger by handing an Android Context and a CardNavigator to
 * CommonCardsModule.provideCardsDao. The CardsDao is the input of
 * CommonCardsModule_ProvideCardsRepositoryFactory, which turns it into a CardsCache. Each get()
 * re-reads both providers.
 */
package app.cards.injection;

import android.content.Context;

import app.cards.db.CardsDao;
import app.cards.navigation.CardNavigator;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardsDaoFactory implements dagger.internal.Factory<CardsDao> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideCardsDaoFactory(CommonCardsModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CardNavigator> cardNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
  }

  @Override
  public CardsDao get() {
    // Context is read first, then CardNavigator, in the order the static method takes them.
    return proxyProvideCardsDao(module, contextProvider.get(), cardNavigatorProvider.get());
  }

  /**
   * Static form of get(); a null DAO throws.
   */
  public static CardsDao proxyProvideCardsDao(CommonCardsModule instance, Context context,
      CardNavigator cardNavigator) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardsDao(context, cardNavigator));
  }
}
