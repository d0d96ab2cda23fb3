package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

import android.graphics.drawable.Drawable

/**
 * List item with an image on the left and a badge at the image's corner; null hides either.
 */
interface ItemImageModifier {

    var leftImage: Drawable?

    var badge: Drawable?
}
