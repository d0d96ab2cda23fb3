/*
 * Enumerates two row kinds for the shops list: content and loading.
 */
package ru.quasano.money.shopslego.mainScreenShops.presentation.adapter

enum class ShopsViewItemType {
    ITEM_SHOP_CONTENT,
    ITEM_SHOP_LOADING
}
