package app.cards.injection;

import app.cards.db.CardsDao;
import cards.issuing.CardsCache;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardsCache backed by CardsDao.
 */
public final class CommonCardsModule_ProvideCardsRepositoryFactory implements e5.c_2<CardsCache> {
  private final CommonCardsModule module;

  private final g6.a_2<CardsDao> cardsDaoProvider;

  public CommonCardsModule_ProvideCardsRepositoryFactory(CommonCardsModule module, g6.a_2<CardsDao> cardsDaoProvider) {
    this.module = module;
    this.cardsDaoProvider = cardsDaoProvider;
  }

  @Override
  public CardsCache get() {
    // The DAO is fetched again on each call, so sharing depends on how CardsDao is scoped.
    return proxyProvideCardsRepository(module, cardsDaoProvider.get());
  }

  public static CardsCache proxyProvideCardsRepository(CommonCardsModule instance,
      CardsDao cardsDao) {
    return e5.f_2.f(instance.provideCardsRepository(cardsDao));
  }
}
