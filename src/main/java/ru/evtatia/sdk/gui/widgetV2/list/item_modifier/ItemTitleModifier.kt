package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

import androidx.annotation.StyleRes

/**
 * List item with a title.
 */
interface ItemTitleModifier {

    var title: CharSequence?

    /** Text appearance of the title; -1 while none is set. */
    @get:StyleRes
    var titleAppearance: Int
}
