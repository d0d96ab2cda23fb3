package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR

/**
 * Taller [TagButtonView] with an icon before the label, set with setIcon.
 */
open class TagButtonLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonStyle
) : TagButtonView(context, attrs, defStyleAttr) {

    init {
        iconGravity = ICON_GRAVITY_TEXT_START
    }
}
