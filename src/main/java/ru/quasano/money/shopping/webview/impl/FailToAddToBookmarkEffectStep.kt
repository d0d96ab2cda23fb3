/*
 * Shows a FailToAddToBookmark effect built from the failure carried by the given action.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopAction
import app.article.state.ShopEffect

private class FailToAddToBookmarkEffectStep(private val logic: ShoppingWebViewBusinessLogic, private val action: ShopAction) {
    suspend operator fun invoke() {
        // Any action other than AddToBookmarkError makes this cast throw.
        logic.showEffect(
            ShopEffect.FailToAddToBookmark((action as ShopAction.AddToBookmarkError).failure)
        )
    }
}
