/*
 * Tints the base vector icon's image and round background with the theme's text colours.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

/**
 * Vector icon in the secondary text colour on a pale grey circle.
 */
open class IconVectorFadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorView(context, attrs, defStyleAttr) {

    /**
     * Read once from the base class's init, before this class is built, so it uses only the
     * context.
     */
    override fun getImageColor(): ColorStateList? =
        ColorStateList.valueOf(context.resolveColor(android.R.attr.textColorSecondary))

    /**
     * Primary text colour with its alpha replaced by 0x14, that is 20 of 255.
     */
    override fun getBackgroundColor(): ColorStateList? = ColorStateList.valueOf(
        ColorUtils.setAlphaComponent(context.resolveColor(android.R.attr.textColorPrimary), BACKGROUND_ALPHA)
    )

    private companion object {
        /** About 8% of the text colour. */
        const val BACKGROUND_ALPHA = 0x14
    }
}
