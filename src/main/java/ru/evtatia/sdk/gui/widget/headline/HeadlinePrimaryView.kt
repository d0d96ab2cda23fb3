package ru.evtatia.sdk.gui.widget.headline

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

/**
 * Primary section heading, in the third-level title typography.
 */
open class HeadlinePrimaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : HeadlineTextView(context, attrs, defStyleAttr, R.style.GuiWidget_Text_Title3)
