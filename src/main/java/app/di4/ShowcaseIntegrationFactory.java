/*
 * Builds a CardOrderProvider from an AccountProvider and a UrlOpener through
 * ShowcaseScreenIntegrationModule.provideShowcaseScreenIntegration. The field named provider
 * carries the AccountProvider and secondProvider carries the UrlOpener. The two types differ, so
 * swapped arguments fail to compile.
 */
package app.di4;

import account.AccountProvider;
import cardorder.api.CardOrderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources.third.UrlOpener;
import ru.quasano.money.di.ShowcaseScreenIntegrationModule;

public final class ShowcaseIntegrationFactory implements Factory<CardOrderProvider> {
  private final ShowcaseScreenIntegrationModule module;

  private final Provider<AccountProvider> provider;

  private final Provider<UrlOpener> secondProvider;

  public ShowcaseIntegrationFactory(ShowcaseScreenIntegrationModule module,
      Provider<AccountProvider> provider, Provider<UrlOpener> secondProvider) {
    this.module = module;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public CardOrderProvider get() {
    // Both providers are read on every call, AccountProvider first.
    return provideShowcaseIntegration(module, provider.get(), secondProvider.get());
  }

  public static ShowcaseIntegrationFactory create(ShowcaseScreenIntegrationModule module,
      Provider<AccountProvider> provider, Provider<UrlOpener> secondProvider) {
    return new ShowcaseIntegrationFactory(module, provider, secondProvider);
  }

  public static CardOrderProvider provideShowcaseIntegration(ShowcaseScreenIntegrationModule instance,
      AccountProvider accountProvider, UrlOpener urlOpener) {
    // Forwards to provideShowcaseScreenIntegration, whose name differs from this method's. A null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowcaseScreenIntegration(accountProvider, urlOpener));
  }
}
