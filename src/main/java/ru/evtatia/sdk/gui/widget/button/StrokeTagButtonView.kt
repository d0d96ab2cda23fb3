package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR

/**
 * Outlined variant of [TagButtonView]: transparent fill with a thin border.
 */
open class StrokeTagButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonOutlinedStyle
) : TagButtonView(context, attrs, defStyleAttr)
