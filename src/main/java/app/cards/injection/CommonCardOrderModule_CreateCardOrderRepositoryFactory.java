package app.cards.injection;

import account.AccountProvider;
import api.cards.CardsService;
import card.issuance.CardIssuanceApi;
import cards.issuing.CardIssuingService;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * Dagger factory for CardIssuingService built from the issuance API, profiler, cards service and
 * account provider.
 */
public final class CommonCardOrderModule_CreateCardOrderRepositoryFactory implements e5.c_2<CardIssuingService> {
  private final CommonCardOrderModule module;

  private final g6.a_2<CardIssuanceApi> cardIssuanceApiProvider;

  private final g6.a_2<YooProfiler> profilerProvider;

  private final g6.a_2<CardsService> cardsServiceProvider;

  private final g6.a_2<AccountProvider> accountProvider;

  public CommonCardOrderModule_CreateCardOrderRepositoryFactory(CommonCardOrderModule module,
      g6.a_2<CardIssuanceApi> cardIssuanceApiProvider, g6.a_2<YooProfiler> profilerProvider,
      g6.a_2<CardsService> cardsServiceProvider, g6.a_2<AccountProvider> accountProvider) {
    this.module = module;
    this.cardIssuanceApiProvider = cardIssuanceApiProvider;
    this.profilerProvider = profilerProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CardIssuingService get() {
    // All four providers are read on each call, in the order the module method expects.
    return proxyCreateCardOrderRepository(module, cardIssuanceApiProvider.get(), profilerProvider.get(), cardsServiceProvider.get(), accountProvider.get());
  }

  /**
   * Static form of get(); the result goes through e5.f_2.f.
   */
  public static CardIssuingService proxyCreateCardOrderRepository(CommonCardOrderModule instance,
      CardIssuanceApi cardIssuanceApi, YooProfiler profiler, CardsService cardsService,
      AccountProvider account) {
    return e5.f_2.f(instance.createCardOrderRepository(cardIssuanceApi, profiler, cardsService, account));
  }
}
