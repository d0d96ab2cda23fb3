package app.cards.injection;

import app.cards.CardApi;
import app.cards.activation.CardActivationApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardActivationApi; app.cards.CardApi and cards.messages.CardApi are different
 * types with the same simple name.
 */
public final class CommonCardsModule_ProvideCardActivationInteractorFactory implements e5.c_2<CardActivationApi> {
  private final CommonCardsModule module;

  private final g6.a_2<CardApi> cardApiProvider;

  private final g6.a_2<cards.messages.CardApi> cardInfoProvider;

  public CommonCardsModule_ProvideCardActivationInteractorFactory(CommonCardsModule module, g6.a_2<CardApi> cardApiProvider,
      g6.a_2<cards.messages.CardApi> cardInfoProvider) {
    this.module = module;
    this.cardApiProvider = cardApiProvider;
    this.cardInfoProvider = cardInfoProvider;
  }

  @Override
  public CardActivationApi get() {
    // Argument order matters because the two CardApi types are distinct.
    return proxyProvideCardActivationInteractor(module, cardApiProvider.get(), cardInfoProvider.get());
  }

  public static CardActivationApi proxyProvideCardActivationInteractor(CommonCardsModule instance,
      CardApi cardApi, cards.messages.CardApi cardInfo) {
    return e5.f_2.f(instance.provideCardActivationInteractor(cardApi, cardInfo));
  }
}
