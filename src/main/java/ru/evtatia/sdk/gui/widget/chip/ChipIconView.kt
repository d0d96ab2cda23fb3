package ru.evtatia.sdk.gui.widget.chip

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR

/**
 * [ChipView] that shows its chip icon before the label; the icon keeps its own colours.
 */
open class ChipIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.chipStyle
) : ChipView(context, attrs, defStyleAttr) {

    init {
        isChipIconVisible = true
        chipIconTint = null
    }
}
