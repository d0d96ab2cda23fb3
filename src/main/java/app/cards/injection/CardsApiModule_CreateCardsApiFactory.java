package app.cards.injection;

import accountdetails2.AccountDetailsLoader;
import content.ContentApi2;

/**
 * Dagger factory for AccountDetailsLoader built by CardsApiModule.createCardsApi from a
 * ContentApi2.
 */
public final class CardsApiModule_CreateCardsApiFactory implements e5.c_2<AccountDetailsLoader> {
  private final CardsApiModule module;

  private final g6.a_2<ContentApi2> contentApiProvider;

  public CardsApiModule_CreateCardsApiFactory(CardsApiModule module, g6.a_2<ContentApi2> contentApiProvider) {
    this.module = module;
    this.contentApiProvider = contentApiProvider;
  }

  @Override
  public AccountDetailsLoader get() {
    // A new ContentApi2 is fetched and the module method is called again on every get().
    return proxycreateCardsApi(module, contentApiProvider.get());
  }

  public static AccountDetailsLoader proxycreateCardsApi(CardsApiModule instance,
      ContentApi2 contentApi) {
    return e5.f_2.f(instance.createCardsApi(contentApi));
  }
}
