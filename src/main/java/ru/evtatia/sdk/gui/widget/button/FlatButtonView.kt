package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton
import com.google.android.material.R as MaterialR

/**
 * Text-only button without background or outline, for minor actions.
 */
open class FlatButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.borderlessButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Colours the button's text with the colour scheme's colour.
     */
    fun setSchemeColor(@ColorInt color: Int) {
        setTextColor(color)
    }
}
