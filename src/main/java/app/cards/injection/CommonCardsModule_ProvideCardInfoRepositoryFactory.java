/*
 * Supplies cards.messages.CardApi to Dagger by passing a CardsService, a CardsApi, a CardsCache
 * and an AccountProvider to CommonCardsModule.provideCardInfoRepository. CardsService, CardsApi
 * and CardsCache are the types made by the cards API, old cards API service and cards repository
 * factories in this package. Each get() reads all four providers and calls the module again.
 */
package app.cards.injection;

import account.AccountProvider;
import api.cards.CardsService;
import cards.issuing.CardsCache;
import cards.messages.CardApi;
import cards.network.CardsApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardInfoRepositoryFactory implements dagger.internal.Factory<CardApi> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardsService> cardsServiceProvider;

  /**
   * Supplies the cards.network.CardsApi, the type
   * CommonCardsModule_ProvideOldCardsApiServiceFactory returns; the module receives it as
   * oldCardsApi.
   */
  private final javax.inject.Provider<CardsApi> oldCardsApiProvider;

  private final javax.inject.Provider<CardsCache> cardsCacheProvider;

  private final javax.inject.Provider<AccountProvider> accountProvider;

  public CommonCardsModule_ProvideCardInfoRepositoryFactory(CommonCardsModule module, javax.inject.Provider<CardsService> cardsServiceProvider,
      javax.inject.Provider<CardsApi> oldCardsApiProvider, javax.inject.Provider<CardsCache> cardsCacheProvider,
      javax.inject.Provider<AccountProvider> accountProvider) {
    this.module = module;
    this.cardsServiceProvider = cardsServiceProvider;
    this.oldCardsApiProvider = oldCardsApiProvider;
    this.cardsCacheProvider = cardsCacheProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CardApi get() {
    // Arguments are positional and all four types differ, so a reordering would fail to compile
    // rather than mix values.
    return proxyProvideCardInfoRepository(module, cardsServiceProvider.get(), oldCardsApiProvider.get(), cardsCacheProvider.get(), accountProvider.get());
  }

  /**
   * Static form of get(); a null result throws.
   */
  public static CardApi proxyProvideCardInfoRepository(CommonCardsModule instance,
      CardsService cardsService, CardsApi oldCardsApi, CardsCache cardsCache,
      AccountProvider account) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardInfoRepository(cardsService, oldCardsApi, cardsCache, account));
  }
}
