/*
 * A square card that inflates its simple layout and applies the theme's card background colour; it
 * adds no ripple and reads no styled attributes.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import android.view.View

import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.LayoutIds
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

class ShoppingCardSimple @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShoppingCardBase(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutIds.shoppingCardSimple, this)
        setCardBackgroundColor(context.resolveColor(AttrRes2.colorCardBackground))
    }

    // Square card: the height follows the width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The mode is copied along with the size, so an UNSPECIFIED width spec leaves the height
        // unspecified as well.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
