/*
 * Wraps CommonCardsModule.provideDefaultCardsRepository so Dagger can turn a CardsDao into a
 * CardsCache on demand. Each get() reads the DAO provider again.
 */
package app.cards.injection;

import app.cards.db.CardsDao;
import cards.issuing.CardsCache;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardsRepositoryFactory implements dagger.internal.Factory<CardsCache> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardsDao> cardsDaoProvider;

  public CommonCardsModule_ProvideCardsRepositoryFactory(CommonCardsModule module, javax.inject.Provider<CardsDao> cardsDaoProvider) {
    this.module = module;
    this.cardsDaoProvider = cardsDaoProvider;
  }

  @Override
  public CardsCache get() {
    return proxyProvideCardsRepository(module, cardsDaoProvider.get());
  }

  public static CardsCache proxyProvideCardsRepository(CommonCardsModule instance,
      CardsDao cardsDao) {
    // A null CardsCache from the module causes a NullPointerException from
    // checkNotNullFromProvides rather than a null injection.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultCardsRepository(cardsDao));
  }
}
