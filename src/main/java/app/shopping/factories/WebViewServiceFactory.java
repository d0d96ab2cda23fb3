/*
 * Has one static method that hands a navigator, two action handlers, a shop repository and an
 * account provider to the module's createInteractor. It returns the resulting
 * ShoppingWebViewInteractor and throws if the module returns null.
 * ShoppingWebViewViewModelFactoryFactory consumes that interactor type.
 */
package app.shopping.factories;

import shopping.loader.ShoppingWebViewInteractor;

import shopping2.ShoppingNavigator;

import account.AccountProvider;

import shops.repository.ShopRepository;
import shops.repository.ShopUserActionHandler;
import shops.repository.UserActionHandler;

public final class WebViewServiceFactory {

    public static ShoppingWebViewInteractor provide(ShoppingWebViewModule module, ShoppingNavigator navigator, UserActionHandler userActionHandler, ShopUserActionHandler shopUserActionHandler, ShopRepository repository, AccountProvider accountProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createInteractor(navigator, userActionHandler, shopUserActionHandler, repository, accountProvider));
    }
}
