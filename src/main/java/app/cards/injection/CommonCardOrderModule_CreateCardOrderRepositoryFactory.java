/*
 * Gives Dagger a CardIssuingService by handing four dependencies, a CardIssuanceApi, a
 * YooProfiler, a CardsService and an AccountProvider, to
 * CommonCardOrderModule.createCardOrderRepository. The CardIssuanceApi input is the type that
 * CommonCardOrderModule_CreateCardIssuanceApiFactory supplies, so that factory sits upstream of
 * this one. Every get() reads all four providers afresh and calls the module again.
 */
package app.cards.injection;

import account.AccountProvider;
import api.cards.CardsService;
import card.issuance.CardIssuanceApi;
import cards.issuing.CardIssuingService;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class CommonCardOrderModule_CreateCardOrderRepositoryFactory implements dagger.internal.Factory<CardIssuingService> {
  private final CommonCardOrderModule module;

  private final javax.inject.Provider<CardIssuanceApi> cardIssuanceApiProvider;

  private final javax.inject.Provider<YooProfiler> profilerProvider;

  private final javax.inject.Provider<CardsService> cardsServiceProvider;

  private final javax.inject.Provider<AccountProvider> accountProvider;

  public CommonCardOrderModule_CreateCardOrderRepositoryFactory(CommonCardOrderModule module,
      javax.inject.Provider<CardIssuanceApi> cardIssuanceApiProvider, javax.inject.Provider<YooProfiler> profilerProvider,
      javax.inject.Provider<CardsService> cardsServiceProvider, javax.inject.Provider<AccountProvider> accountProvider) {
    this.module = module;
    this.cardIssuanceApiProvider = cardIssuanceApiProvider;
    this.profilerProvider = profilerProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CardIssuingService get() {
    // Providers are read in constructor order (API, profiler, cards service, account), which must
    // stay aligned with the static method's parameter list.
    return proxyCreateCardOrderRepository(module, cardIssuanceApiProvider.get(), profilerProvider.get(), cardsServiceProvider.get(), accountProvider.get());
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static CardIssuingService proxyCreateCardOrderRepository(CommonCardOrderModule instance,
      CardIssuanceApi cardIssuanceApi, YooProfiler profiler, CardsService cardsService,
      AccountProvider account) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardOrderRepository(cardIssuanceApi, profiler, cardsService, account));
  }
}
