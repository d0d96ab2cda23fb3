package ru.evtatia.sdk.gui.widgetV2.card

/**
 * Shade of a card's background: content drawn over a [LIGHT] background takes dark colours, over a
 * [DARK] one light colours.
 */
enum class BackgroundType {
    LIGHT,
    DARK
}
