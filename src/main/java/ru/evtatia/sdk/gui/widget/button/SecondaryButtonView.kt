package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.google.android.material.R as MaterialR

/**
 * Outlined button for the second action of a screen, next to a [PrimaryButtonView].
 */
open class SecondaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonOutlinedStyle
) : MaterialButton(context, attrs, defStyleAttr)
