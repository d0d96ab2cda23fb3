package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.button.MaterialButton
import com.google.android.material.R as MaterialR

/**
 * Small pill-shaped filled button, used for tags and short actions inside lists.
 */
open class TagButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // Larger than half of any tag height, so both ends are fully round.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PILL_RADIUS_DP, resources.displayMetrics).toInt()
        isAllCaps = false
        insetTop = 0
        insetBottom = 0
    }

    private companion object {
        const val PILL_RADIUS_DP = 100f
    }
}
