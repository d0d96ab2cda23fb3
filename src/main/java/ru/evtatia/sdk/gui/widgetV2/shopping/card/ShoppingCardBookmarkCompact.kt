/*
 * A compact bookmark card that inflates its own layout into the bookmark base and sets the theme's
 * card background colour. It inherits the 1.72 aspect ratio and the bookmark toggle from
 * ShoppingCardBookmark.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.LayoutIds
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

class ShoppingCardBookmarkCompact @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShoppingCardBookmark(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutIds.shoppingCardBookmarkCompact, this)
        setCardBackgroundColor(context.resolveColor(AttrRes2.colorCardBackground))
    }
}
