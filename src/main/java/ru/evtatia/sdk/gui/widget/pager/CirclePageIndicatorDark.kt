package ru.evtatia.sdk.gui.widget.pager

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * [CirclePageIndicator] for light pictures and surfaces: the dots take the dark text colour of the
 * surface instead of the primary colour.
 */
open class CirclePageIndicatorDark @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CirclePageIndicator(context, attrs, defStyleAttr) {

    override fun selectedColor(): Int = MaterialColors.getColor(this, MaterialR.attr.colorOnSurface)
}
