package ru.evtatia.sdk.gui.widget.chip

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR

/**
 * [ChipView] that the user checks and unchecks by tapping, e.g. one filter among several.
 */
open class ChipChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.chipStyle
) : ChipView(context, attrs, defStyleAttr) {

    init {
        isCheckable = true
    }
}
