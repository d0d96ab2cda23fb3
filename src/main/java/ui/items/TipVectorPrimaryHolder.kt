/*
 * Holder for a primary vector tip; when it is constructed it gives the tip full parent width,
 * wrapped height and an equal spaceM margin on each side.
 */
package ui.items

import adapter.ItemViewHolder
import android.view.ViewGroup
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.tip.TipVectorPrimaryView

class TipVectorPrimaryHolder(private val item: TipVectorPrimaryView) :
    ItemViewHolder(item) {
    init {
        // These params replace any the view had before, and they are set only here, not on each
        // bind.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val resources = item.context.resources
        // Uniform spacing: the left, top, right and bottom margins all use the same spaceM
        // dimension.
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM)
        )
        item.layoutParams = params
    }
}
