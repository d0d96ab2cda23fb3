/*
 * Emits ShopEffect.Retry through showEffect and returns no follow-up action.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

internal suspend fun ShoppingWebViewBusinessLogic.showRetryEffect() {
        showEffect(ShopEffect.Retry)
    }
