package ru.evtatia.sdk.gui.widget.text

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * Text view set in the design system's display text, the largest size, for amounts and numbers shown big.
 */
open class TextDisplay1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TypographyTextView(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Display1)
