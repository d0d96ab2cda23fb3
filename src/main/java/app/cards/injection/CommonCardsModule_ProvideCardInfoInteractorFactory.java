/*
 * Provides CardActions by calling CommonCardsModule.provideActivationUseCase with a
 * cards.messages.CardApi and AccountSettings drawn from providers. The CardApi here is the
 * cards.messages type, the one CommonCardsModule_ProvideCardInfoRepositoryFactory produces, not
 * app.cards.CardApi.
 */
package app.cards.injection;

import accountsettings.AccountSettings;
import app.cards.flow.CardActions;
import cards.messages.CardApi;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CommonCardsModule_ProvideCardInfoInteractorFactory implements dagger.internal.Factory<CardActions> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardApi> cardApiProvider;

  private final javax.inject.Provider<AccountSettings> accountSettingsProvider;

  public CommonCardsModule_ProvideCardInfoInteractorFactory(CommonCardsModule module, javax.inject.Provider<CardApi> cardApiProvider,
      javax.inject.Provider<AccountSettings> accountSettingsProvider) {
    this.module = module;
    this.cardApiProvider = cardApiProvider;
    this.accountSettingsProvider = accountSettingsProvider;
  }

  @Override
  public CardActions get() {
    // Recomputed on each call with fresh provider reads.
    return proxyProvideCardInfoInteractor(module, cardApiProvider.get(), accountSettingsProvider.get());
  }

  public static CardActions proxyProvideCardInfoInteractor(CommonCardsModule instance,
      CardApi cardApi, AccountSettings accountSettings) {
    // The module method invoked is provideActivationUseCase; checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivationUseCase(cardApi, accountSettings));
  }
}
