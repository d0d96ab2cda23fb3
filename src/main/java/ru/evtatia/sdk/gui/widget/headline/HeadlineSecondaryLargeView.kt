package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * Large secondary heading in the body typography and the secondary colour, e.g. a date above the day's operations.
 */
open class HeadlineSecondaryLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HeadlineTextView(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Body_Secondary)
