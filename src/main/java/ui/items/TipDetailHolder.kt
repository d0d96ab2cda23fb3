/*
 * Holder for a round-image tip that gives the tip the parent's full width and a spaceM margin on
 * every side, set once when the holder is built.
 */
package ui.items

import adapter.ItemViewHolder
import android.view.ViewGroup
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.tip.TipImageRoundView

class TipDetailHolder(private val item: TipImageRoundView) :
    ItemViewHolder(item) {
    init {
        // MarginLayoutParams is needed so that the margins below can be stored with the size.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val resources = item.context.resources
        // The order is left, top, right, bottom; all four get the same pixel size, read from
        // resources.
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM)
        )
        item.layoutParams = params
    }
}
