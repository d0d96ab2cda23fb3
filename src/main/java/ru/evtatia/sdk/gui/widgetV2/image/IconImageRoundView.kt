package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import ru.evtatia.sdk.gui.gui.R

/**
 * Picture icon clipped to a circle, e.g. an avatar or a brand logo.
 */
open class IconImageRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr) {

    init {
        imageView.setBackgroundResource(R.drawable.gui_icon_round)
        imageView.outlineProvider = ViewOutlineProvider.BACKGROUND
        imageView.clipToOutline = true
    }
}
