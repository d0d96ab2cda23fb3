/*
 * Private suspend helper that emits ShopEffect.Hide through the business logic's showEffect.
 */
package ru.quasano.money.shopping.webview.impl

import app.article.state.ShopEffect

private suspend fun ShoppingWebViewBusinessLogic.showHideEffect() = showEffect(ShopEffect.Hide)
