package app.cards.injection;

import android.content.Context;

import app.cards.actions.ContactlessStatusProvider;
import app.cards.navigation.CardNavigator;
import app.hosts.HostConfig;
import chat.source.ChatDataSource;
import cards.issuing.CardsState;
import cards.list.CardsListSource;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardsListSource that combines six dependencies.
 */
public final class CommonCardsModule_ProvideCardsListInteractorFactory implements e5.c_2<CardsListSource> {
  private final CommonCardsModule module;

  private final g6.a_2<Context> contextProvider;

  private final g6.a_2<HostConfig> hostConfigProvider;

  private final g6.a_2<ChatDataSource> chatDataSourceProvider;

  private final g6.a_2<CardsState> cardsStateProvider;

  private final g6.a_2<ContactlessStatusProvider> contactlessStatusProvider;

  private final g6.a_2<CardNavigator> cardNavigatorProvider;

  public CommonCardsModule_ProvideCardsListInteractorFactory(CommonCardsModule module, g6.a_2<Context> contextProvider,
      g6.a_2<HostConfig> hostConfigProvider, g6.a_2<ChatDataSource> chatDataSourceProvider,
      g6.a_2<CardsState> cardsStateProvider, g6.a_2<ContactlessStatusProvider> contactlessStatusProvider,
      g6.a_2<CardNavigator> cardNavigatorProvider) {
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
    // All six providers are read, in parameter order, on every get().
    return proxyProvideCardsListInteractor(module, contextProvider.get(), hostConfigProvider.get(), chatDataSourceProvider.get(), cardsStateProvider.get(), contactlessStatusProvider.get(), cardNavigatorProvider.get());
  }

  /**
   * Argument order must match provideCardsListInteractor exactly, since several parameters are
   * interfaces that are easy to swap.
   */
  public static CardsListSource proxyProvideCardsListInteractor(CommonCardsModule instance,
      Context context, HostConfig hostConfig, ChatDataSource chatDataSource,
      CardsState cardsState, ContactlessStatusProvider contactlessStatus, CardNavigator cardNavigator) {
    return e5.f_2.f(instance.provideCardsListInteractor(context, hostConfig, chatDataSource, cardsState, contactlessStatus, cardNavigator));
  }
}
