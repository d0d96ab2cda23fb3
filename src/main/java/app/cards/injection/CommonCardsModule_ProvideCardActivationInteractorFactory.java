/*
 * Builds a CardActivationApi for Dagger from two different card API types, app.cards.CardApi and
 * cards.messages.CardApi, by calling provideCardInfoInteractor on CommonCardsModule. Each get()
 * re-reads both providers.
 */
package app.cards.injection;

import app.cards.CardApi;
import app.cards.activation.CardActivationApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardActivationInteractorFactory implements dagger.internal.Factory<CardActivationApi> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardApi> cardApiProvider;

  /**
   * Holds the cards.messages variant of CardApi; the fully qualified name is needed because
   * app.cards.CardApi is the imported one.
   */
  private final javax.inject.Provider<cards.messages.CardApi> cardInfoProvider;

  public CommonCardsModule_ProvideCardActivationInteractorFactory(CommonCardsModule module, javax.inject.Provider<CardApi> cardApiProvider,
      javax.inject.Provider<cards.messages.CardApi> cardInfoProvider) {
    this.module = module;
    this.cardApiProvider = cardApiProvider;
    this.cardInfoProvider = cardInfoProvider;
  }

  @Override
  public CardActivationApi get() {
    return proxyProvideCardActivationInteractor(module, cardApiProvider.get(), cardInfoProvider.get());
  }

  public static CardActivationApi proxyProvideCardActivationInteractor(CommonCardsModule instance,
      CardApi cardApi, cards.messages.CardApi cardInfo) {
    // The module method called is provideCardInfoInteractor; a null result throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCardInfoInteractor(cardApi, cardInfo));
  }
}
