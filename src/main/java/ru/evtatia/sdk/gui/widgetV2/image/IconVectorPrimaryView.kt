/*
 * Tints the base vector icon's image and its round background with the theme's colorPrimary.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

/**
 * Vector icon in the accent colour on a pale accent circle.
 */
open class IconVectorPrimaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorView(context, attrs, defStyleAttr) {

    /**
     * Called from the base class's init before this class's own construction, so it must depend on
     * the context only.
     */
    override fun getImageColor(): ColorStateList? =
        ColorStateList.valueOf(context.resolveColor(androidx.appcompat.R.attr.colorPrimary))

    /**
     * The same colorPrimary with its alpha set to 0x1F, that is 31 of 255, laid over the round
     * background.
     */
    override fun getBackgroundColor(): ColorStateList? = ColorStateList.valueOf(
        ColorUtils.setAlphaComponent(context.resolveColor(androidx.appcompat.R.attr.colorPrimary), BACKGROUND_ALPHA)
    )

    private companion object {
        /** About 12% of the accent colour. */
        const val BACKGROUND_ALPHA = 0x1F
    }
}
