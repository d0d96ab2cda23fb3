/*
 * Builds the shopping web view's view model by passing e a key, a setup block that starts in
 * ArticleState.Idle, and a block creating a ShopWebReducer whose business logic uses the injected
 * interactor and analytics listener.
 */
package ru.quasano.money.shopping.webview.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import shopping.loader.ShoppingWebViewInteractor
import shopping.loader.ShopWebReducer
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import app.article.state.ArticleState
import app.article.state.ShopAction
import app.article.state.ShopEffect

class ShoppingWebViewViewModelFactory constructor(
    private val interactor: ShoppingWebViewInteractor,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked and modelClass is never read, so every request gets the same kind of
     * object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<ArticleState, ShopAction, ShopEffect>(
            "shoppingWebView",
            {
                f_2.a(ArticleState.Idle) {
                    f {
                        // Forwards c() to the outer b() result; those same calls are later handed
                        // to the business logic as source and showState.
                        this@e.b().invoke(c())
                    }
                    i {
                        this@e.a().invoke(ShopEffect.Idle)
                    }
                }
            },
            {
                ShopWebReducer(
                    analyticsSender,
                    ShoppingWebViewBusinessLogic(
                        showState = b(),
                        showEffect = a(),
                        source = c(),
                        interactor = interactor
                    )
                )
            }
        ) as T
    }

    companion object
}
