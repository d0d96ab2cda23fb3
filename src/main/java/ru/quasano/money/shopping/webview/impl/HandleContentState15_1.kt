/*
 * Emits ShopEffect.Reload via showEffect; it yields no follow-up ShopAction.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

internal suspend fun ShoppingWebViewBusinessLogic.showReloadEffect() {
        showEffect(ShopEffect.Reload)
    }
