package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

/**
 * List item with a subtitle under the title; a null or empty subtitle hides it.
 */
interface ItemSubtitleModifier {

    var subTitle: CharSequence?
}
