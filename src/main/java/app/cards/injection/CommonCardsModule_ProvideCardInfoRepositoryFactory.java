package app.cards.injection;

import account.AccountProvider;
import api.cards.CardsService;
import cards.issuing.CardsCache;
import cards.messages.CardApi;
import cards.network.CardsApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for cards.messages.CardApi combining CardsService, CardsApi, CardsCache and the
 * account provider.
 */
public final class CommonCardsModule_ProvideCardInfoRepositoryFactory implements e5.c_2<CardApi> {
  private final CommonCardsModule module;

  private final g6.a_2<CardsService> cardsServiceProvider;

  private final g6.a_2<CardsApi> oldCardsApiProvider;

  private final g6.a_2<CardsCache> cardsCacheProvider;

  private final g6.a_2<AccountProvider> accountProvider;

  public CommonCardsModule_ProvideCardInfoRepositoryFactory(CommonCardsModule module, g6.a_2<CardsService> cardsServiceProvider,
      g6.a_2<CardsApi> oldCardsApiProvider, g6.a_2<CardsCache> cardsCacheProvider,
      g6.a_2<AccountProvider> accountProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.oldCardsApiProvider = oldCardsApiProvider;
    this.cardsCacheProvider = cardsCacheProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CardApi get() {
    // All four providers are read on every call, in the module's parameter order.
    return proxyProvideCardInfoRepository(module, cardsServiceProvider.get(), oldCardsApiProvider.get(), cardsCacheProvider.get(), accountProvider.get());
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static CardApi proxyProvideCardInfoRepository(CommonCardsModule instance,
      CardsService cardsService, CardsApi oldCardsApi, CardsCache cardsCache,
      AccountProvider account) {
    return e5.f_2.f(instance.provideCardInfoRepository(cardsService, oldCardsApi, cardsCache, account));
  }
}
