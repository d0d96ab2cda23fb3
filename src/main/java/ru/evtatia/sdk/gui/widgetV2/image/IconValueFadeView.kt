/*
 * Supplies the two colours IconValueView reads once while it is built: the secondary text colour
 * for the text and a faint primary text colour for the circle.
 */
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import ru.evtatia.sdk.gui.utils.extensions.resolveColor

/**
 * Text icon in the secondary text colour on a pale grey circle (the faded variant of [IconValueView]).
 */
open class IconValueFadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconValueView(context, attrs, defStyleAttr) {

    override fun getValueColor(): ColorStateList =
        ColorStateList.valueOf(context.resolveColor(android.R.attr.textColorSecondary))

    /**
     * Keeps the RGB of the primary text colour and sets its alpha to 0x14, that is 20 of 255.
     */
    override fun getBackgroundColor(): ColorStateList = ColorStateList.valueOf(
        ColorUtils.setAlphaComponent(context.resolveColor(android.R.attr.textColorPrimary), BACKGROUND_ALPHA)
    )

    private companion object {
        const val BACKGROUND_ALPHA = 0x14
    }
}
