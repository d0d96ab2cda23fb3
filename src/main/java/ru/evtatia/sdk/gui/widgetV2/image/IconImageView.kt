/*
 * Rounds the corners of the base icon's picture by clipping the image view to the shape of its
 * background drawable.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import ru.evtatia.sdk.gui.gui.R

/**
 * Picture icon with rounded corners.
 */
open class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr) {

    init {
        imageView.setBackgroundResource(R.drawable.gui_icon_rounded)
        // Without clipping, a CENTER_CROP picture would still draw its square corners.
        imageView.outlineProvider = ViewOutlineProvider.BACKGROUND
        imageView.clipToOutline = true
    }
}
