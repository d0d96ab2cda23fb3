package app.cards.injection;

import accountsettings.AccountSettings;
import app.cards.flow.CardActions;
import cards.messages.CardApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardActions built from cards.messages.CardApi and AccountSettings.
 */
public final class CommonCardsModule_ProvideCardInfoInteractorFactory implements e5.c_2<CardActions> {
  private final CommonCardsModule module;

  private final g6.a_2<CardApi> cardApiProvider;

  private final g6.a_2<AccountSettings> accountSettingsProvider;

  public CommonCardsModule_ProvideCardInfoInteractorFactory(CommonCardsModule module, g6.a_2<CardApi> cardApiProvider,
      g6.a_2<AccountSettings> accountSettingsProvider) {
    this.module = module;
    this.cardApiProvider = cardApiProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public CardActions get() {
    // Both providers are read on each call.
    return proxyProvideCardInfoInteractor(module, cardApiProvider.get(), accountSettingsProvider.get());
  }

  public static CardActions proxyProvideCardInfoInteractor(CommonCardsModule instance,
      CardApi cardApi, AccountSettings accountSettings) {
    return e5.f_2.f(instance.provideCardInfoInteractor(cardApi, accountSettings));
  }
}
