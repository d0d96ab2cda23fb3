/*
 * Assembles a CardsListSource for Dagger from six dependencies, a Context, a HostConfig, a
 * CurrencyPackagesRepository, a CardsState, a ContactlessStatusProvider and a CardNavigator, by
 * calling CommonCardsModule.provideCardsListInteractor. CardsState is what
 * CommonCardsModule_ProvideCardsListRepositoryFactory produces and CurrencyPackagesRepository what
 * CommonCardsModule_ProvideCurrencyPackagesRepositoryFactory produces, so this factory sits after
 * both. Every get() reads all six providers in field order and calls the module again.
 */
package app.cards.injection;

import android.content.Context;

import app.cards.actions.ContactlessStatusProvider;
import app.cards.navigation.CardNavigator;
import app.hosts.HostConfig;
import repositories.CurrencyPackagesRepository;
import cards.issuing.CardsState;
import cards.list.CardsListSource;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardsListInteractorFactory implements dagger.internal.Factory<CardsListSource> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<HostConfig> hostConfigProvider;

  /**
   * Supplies the CurrencyPackagesRepository, passed on as the third module argument.
   */
  private final javax.inject.Provider<CurrencyPackagesRepository> chatDataSourceProvider;

  private final javax.inject.Provider<CardsState> cardsStateProvider;

  /**
   * Supplies the ContactlessStatusProvider, passed to the module as contactlessStatus.
   */
  private final javax.inject.Provider<ContactlessStatusProvider> contactlessStatusProvider;

  private final javax.inject.Provider<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideCardsListInteractorFactory(CommonCardsModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<HostConfig> hostConfigProvider, javax.inject.Provider<CurrencyPackagesRepository> chatDataSourceProvider,
      javax.inject.Provider<CardsState> cardsStateProvider, javax.inject.Provider<ContactlessStatusProvider> contactlessStatusProvider,
      javax.inject.Provider<CardNavigator> cardNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostConfigProvider = hostConfigProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
    this.cardsStateProvider = cardsStateProvider;
    this.contactlessStatusProvider = contactlessStatusProvider;
    this.cardNavigatorProvider = cardNavigatorProvider;
  }

  @Override
  public CardsListSource get() {
    // Arguments are positional; since all six types differ, a swapped pair would not compile.
    return proxyProvideCardsListInteractor(module, contextProvider.get(), hostConfigProvider.get(), chatDataSourceProvider.get(), cardsStateProvider.get(), contactlessStatusProvider.get(), cardNavigatorProvider.get());
  }

  public static CardsListSource proxyProvideCardsListInteractor(CommonCardsModule instance,
      Context context, HostConfig hostConfig, CurrencyPackagesRepository chatDataSource,
      CardsState cardsState, ContactlessStatusProvider contactlessStatus, CardNavigator cardNavigator) {
    // A null CardsListSource from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardsListInteractor(context, hostConfig, chatDataSource, cardsState, contactlessStatus, cardNavigator));
  }
}
