package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * [FlatButtonView] for dark or coloured backgrounds: the label takes the colour drawn on primary.
 */
open class FlatButtonInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.borderlessButtonStyle
) : FlatButtonView(context, attrs, defStyleAttr) {

    init {
        setTextColor(MaterialColors.getColor(this, MaterialR.attr.colorOnPrimary))
    }
}
