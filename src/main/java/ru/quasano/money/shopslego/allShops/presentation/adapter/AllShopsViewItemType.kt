/*
 * Distinguishes shop content rows from the loading row in the shops list.
 */
package ru.quasano.money.shopslego.allShops.presentation.adapter

enum class AllShopsViewItemType {
    ITEM_SHOP_CONTENT, ITEM_SHOP_LOADING
}
