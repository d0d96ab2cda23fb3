/*
 * Holder for a vector fade tip that sets full parent width, wrapped height and spaceM margins on
 * all four sides, once in its constructor.
 */
package ui.items

import adapter.ItemViewHolder
import android.view.ViewGroup
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.tip.TipVectorFadeView

class TipHolder(private val item: TipVectorFadeView) :
    ItemViewHolder(item) {
    init {
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dimension resources come through the view's context, so they follow that context's
        // density and configuration.
        val resources = item.context.resources
        // getDimensionPixelSize rounds each dimension to whole pixels, at least one pixel for a
        // nonzero value.
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM)
        )
        item.layoutParams = params
    }
}
