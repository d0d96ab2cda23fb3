package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

/**
 * Emits only the Retry effect and returns no action, so no follow-up action is dispatched.
 */
internal suspend fun ShoppingWebViewBusinessLogic.handleContentState14_1() {
        showEffect(ShopEffect.Retry)
    }
