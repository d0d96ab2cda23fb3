/*
 * Supplies CardsState to Dagger by calling CommonCardsModule.provideAllCardsRepository with an
 * AccountProvider, a CardsService, a CardsCache and a ContactlessCardRepository. CardsCache is the
 * type CommonCardsModule_ProvideCardsRepositoryFactory builds and CardsService the type from
 * CommonCardsModule_ProvideCardsApiFactory, while the CardsState it returns is an input of
 * CommonCardsModule_ProvideCardsListInteractorFactory. No result is kept between get() calls.
 */
package app.cards.injection;

import account.AccountProvider;
import api.cards.CardsService;
import app.contactless.card.ContactlessCardRepository;
import cards.issuing.CardsCache;
import cards.issuing.CardsState;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardsListRepositoryFactory implements dagger.internal.Factory<CardsState> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<AccountProvider> accountProvider;

  private final javax.inject.Provider<CardsService> cardsServiceProvider;

  private final javax.inject.Provider<CardsCache> cardsCacheProvider;

  /**
   * Supplies the ContactlessCardRepository, the last argument to the module.
   */
  private final javax.inject.Provider<ContactlessCardRepository> contactlessCardRepositoryProvider;

  public CommonCardsModule_ProvideCardsListRepositoryFactory(CommonCardsModule module,
      javax.inject.Provider<AccountProvider> accountProvider, javax.inject.Provider<CardsService> cardsServiceProvider,
      javax.inject.Provider<CardsCache> cardsCacheProvider, javax.inject.Provider<ContactlessCardRepository> contactlessCardRepositoryProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
    this.cardsServiceProvider = cardsServiceProvider;
    this.cardsCacheProvider = cardsCacheProvider;
    this.contactlessCardRepositoryProvider = contactlessCardRepositoryProvider;
  }

  @Override
  public CardsState get() {
    // All four providers are read on each call, account first, in the order the static method
    // takes them.
    return proxyProvideCardsListRepository(module, accountProvider.get(), cardsServiceProvider.get(), cardsCacheProvider.get(), contactlessCardRepositoryProvider.get());
  }

  /**
   * The parameter order follows provideCardsListRepository; a null result throws.
   */
  public static CardsState proxyProvideCardsListRepository(CommonCardsModule instance,
      AccountProvider account, CardsService cardsService, CardsCache cardsCache,
      ContactlessCardRepository contactlessCardRepository) {
    // The module method actually invoked here is provideAllCardsRepository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAllCardsRepository(account, cardsService, cardsCache, contactlessCardRepository));
  }
}
