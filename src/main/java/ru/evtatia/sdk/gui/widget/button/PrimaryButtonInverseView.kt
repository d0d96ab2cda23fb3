package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * [PrimaryButtonView] for coloured backgrounds: the fill takes the colour drawn on primary and the
 * label the primary colour, the reverse of the regular button.
 */
open class PrimaryButtonInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonStyle
) : PrimaryButtonView(context, attrs, defStyleAttr) {

    init {
        backgroundTintList = ColorStateList.valueOf(MaterialColors.getColor(this, MaterialR.attr.colorOnPrimary))
        setTextColor(MaterialColors.getColor(this, MaterialR.attr.colorPrimary))
    }
}
