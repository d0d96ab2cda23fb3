/*
 * Gives the pill-shaped tag button from the superclass a faint, flat look. The theme's
 * colorOnSurface, resolved against this view, serves both as the label colour and, at low alpha,
 * as the background tint.
 */
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.color.MaterialColors
import com.google.android.material.R as MaterialR

/**
 * [TagButtonView] on a faint fill: the surface text colour at low opacity, without elevation.
 */
open class FadeTagButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = MaterialR.attr.materialButtonStyle
) : TagButtonView(context, attrs, defStyleAttr) {

    init {
        val fill = MaterialColors.getColor(this, MaterialR.attr.colorOnSurface)
        // compositeARGBWithAlpha scales the colour's own alpha by 20/255, so an opaque colour ends
        // up at about 8% opacity.
        backgroundTintList = ColorStateList.valueOf(MaterialColors.compositeARGBWithAlpha(fill, FILL_ALPHA))
        setTextColor(fill)
        elevation = 0f
        // Zero elevation and no state-list animator keep the button flat in every state, including
        // when pressed.
        stateListAnimator = null
    }

    private companion object {
        const val FILL_ALPHA = 20
    }
}
