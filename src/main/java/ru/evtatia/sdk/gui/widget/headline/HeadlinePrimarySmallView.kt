package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * Small primary heading, in the body typography.
 */
open class HeadlinePrimarySmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HeadlineTextView(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Body)
