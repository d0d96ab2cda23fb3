package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.CardBase

/**
 * Base of the shopping cards without a bookmark: a flat card with the shopping cards' corner
 * radius; each subclass inflates its own content and sets its own proportions.
 */
open class ShoppingCardBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardBase(context, attrs, defStyleAttr) {

    init {
        cardElevation = 0f
        radius = context.resources.getDimension(DimenRes2.cardRadius)
    }
}
