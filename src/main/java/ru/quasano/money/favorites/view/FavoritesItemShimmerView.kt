/*
 * Shimmer placeholder for a favorites list item: construction inflates the item shimmer layout
 * into this view, then calls the inherited n() once the children exist.
 */
package ru.quasano.money.favorites.view

import android.content.Context
import android.util.AttributeSet
import favorites.LayoutIds
import ru.evtatia.sdk.gui.widget.ShimmerLayout

class FavoritesItemShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, LayoutIds.itemShimmer, this)
        n()
    }
}
