/*
 * Writes a CategoryHeadlineViewItem title into a large headline view, with no listener, icon or
 * badge set during bind.
 */
package catalog.lifestyle.holders

import ru.quasano.money.catalog.lifestyle.presentation.adapter.CategoryHeadlineViewItem
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

internal class HeadlineViewHolder(
    val headlineView: HeadlinePrimaryLargeView
) : CatalogViewHolder<CategoryHeadlineViewItem>(headlineView) {
    override fun bind(item: CategoryHeadlineViewItem) {
        headlineView.text = item.title
    }
}
