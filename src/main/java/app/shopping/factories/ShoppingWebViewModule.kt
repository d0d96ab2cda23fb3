/*
 * Builds the shopping web view objects. createInteractor puts the navigator, the two user action
 * handlers, the shop repository and the account provider into a ShoppingWebViewInteractorImpl.
 * createViewModelFactory pairs such an interactor with an analytics listener. Every call creates
 * new objects, and the module keeps no state.
 */
package app.shopping.factories

import account.AccountProvider
import analytics4.AnalyticsListener
import shopping.loader.ShoppingWebViewInteractor
import shopping2.ShoppingNavigator
import shops.repository.ShopRepository
import shops.repository.ShopUserActionHandler
import shops.repository.UserActionHandler
import ru.quasano.money.shopping.webview.impl.ShoppingWebViewInteractorImpl
import ru.quasano.money.shopping.webview.impl.ShoppingWebViewViewModelFactory

class ShoppingWebViewModule {

    /**
     * Arguments are passed by position, so their order has to follow the
     * ShoppingWebViewInteractorImpl constructor.
     */
    fun createInteractor(
        integration: ShoppingNavigator,
        articleUserActionsRepository: UserActionHandler,
        shopsUserActionsRepository: ShopUserActionHandler,
        shopsRepository: ShopRepository,
        accountProvider: AccountProvider
    ): ShoppingWebViewInteractor = ShoppingWebViewInteractorImpl(
        integration,
        articleUserActionsRepository,
        shopsUserActionsRepository,
        shopsRepository,
        accountProvider
    )

    /**
     * The return type is inferred as ShoppingWebViewViewModelFactory.
     */
    fun createViewModelFactory(
        interactor: ShoppingWebViewInteractor,
        analyticsSender: AnalyticsListener
    ) = ShoppingWebViewViewModelFactory(interactor, analyticsSender)
}
