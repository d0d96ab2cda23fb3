/*
 * Builds a placeholder card for content previews: it inflates the shimmer layout into itself and
 * paints the card with the theme's shimmer color.
 */
package ru.quasano.money.milanor.contentPreview.presentation

import android.content.Context
import android.util.AttributeSet
import content.preview.inject.RoundCardView
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import milanor.R

internal class ContentPreviewShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RoundCardView(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.content_preview_shimmer_view, this)
        // The color comes from a theme attribute, so it follows the context's current theme.
        setCardBackgroundColor(context.resolveColor(AttrRes2.colorShimmerBackground))
    }
}
