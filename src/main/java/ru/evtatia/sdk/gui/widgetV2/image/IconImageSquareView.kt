package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet

/**
 * Picture icon with square corners.
 */
open class IconImageSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)
