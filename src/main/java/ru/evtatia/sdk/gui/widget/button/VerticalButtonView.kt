package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.R as MaterialR

/**
 * Borderless button with its icon above the label, for rows of equal-width actions.
 */
open class VerticalButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.borderlessButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        iconGravity = ICON_GRAVITY_TOP
        // Keeps the icon's own colours instead of tinting it with the label colour.
        iconTint = null
        isAllCaps = false
    }
}
