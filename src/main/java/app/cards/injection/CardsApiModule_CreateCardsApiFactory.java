package app.cards.injection;

import accountdetails2.AccountDetailsLoader;
import content.ContentApi;

/**
 * Dagger factory for AccountDetailsLoader built by CardsApiModule.createCardsApi from a
 * ContentApi.
 */
public final class CardsApiModule_CreateCardsApiFactory implements dagger.internal.Factory<AccountDetailsLoader> {
  private final CardsApiModule module;

  private final javax.inject.Provider<ContentApi> contentApiProvider;

  public CardsApiModule_CreateCardsApiFactory(CardsApiModule module, javax.inject.Provider<ContentApi> contentApiProvider) {
    this.module = module;
    this.contentApiProvider = contentApiProvider;
  }

  @Override
  public AccountDetailsLoader get() {
    // A new ContentApi is fetched and the module method is called again on every get().
    return proxycreateCardsApi(module, contentApiProvider.get());
  }

  public static AccountDetailsLoader proxycreateCardsApi(CardsApiModule instance,
      ContentApi contentApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createCardsApi(contentApi));
  }
}
