/*
 * Holder for a tag button that sets the button's size and margins once, when the holder is built,
 * so binds need not set them again.
 */
package ui.items

import adapter.ItemViewHolder
import android.view.ViewGroup
import io.you.money.R
import ru.evtatia.sdk.gui.widget.button.TagButtonView

class TagButtonHolder(private val item: TagButtonView) :
    ItemViewHolder(item) {
    init {
        // Both dimensions wrap content, so the button sizes itself to its label.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val resources = item.context.resources
        // The left, top and right margins use spaceM; the bottom margin uses the larger spaceXL.
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceM),
            resources.getDimensionPixelSize(R.dimen.ym_spaceXL)
        )
        item.layoutParams = params
    }
}
