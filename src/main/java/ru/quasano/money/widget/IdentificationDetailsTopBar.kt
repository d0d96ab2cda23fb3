/*
 * Restyles the expanded title of the large top bar once, at construction. It applies the Title1
 * text appearance and a font resolved from the theme's regular-font attribute. It also sets
 * margins of M spacing at start and end, none at top and XS spacing at bottom.
 */
package ru.quasano.money.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat

import io.you.money.R

import ru.evtatia.sdk.gui.utils.extensions.resolveResourceId
import ru.evtatia.sdk.gui.widget.TopBarLarge

class IdentificationDetailsTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ym_AppBar_Style
) : TopBarLarge(context, attrs, defStyleAttr) {

    init {
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.Text_Title1)
        collapsingToolbarLayout.setExpandedTitleTypeface(
            ResourcesCompat.getFont(
                context,
                context.resolveResourceId(R.attr.styles_font_regular)
            )
        )
        collapsingToolbarLayout.setExpandedTitleMargin(
            context.resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            0,
            context.resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            context.resources.getDimensionPixelSize(R.dimen.ym_spaceXS)
        )
    }

}
