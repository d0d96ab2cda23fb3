package ru.evtatia.sdk.gui.widgetV2.shopping.card

/**
 * Kind of the icon of a small shopping card; the `shoppingCardIconType` attribute stores its
 * ordinal: a primary vector icon, tinted, or a plain vector icon.
 */
enum class ShoppingCardSmallIconViewType {
    PRIMARY,
    VECTOR
}
