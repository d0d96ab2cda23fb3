package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * Secondary heading in the caption typography and the secondary colour, e.g. above a group of list rows.
 */
open class HeadlineSecondaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HeadlineTextView(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Caption1)
