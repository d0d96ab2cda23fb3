/*
 * Shows the title of a GamesHeadlineViewItem in a large headline view; the row gets no click
 * handling or icon.
 */
package catalog.lifestyle.holders

import ru.quasano.money.catalog.lifestyle.presentation.adapter.GamesHeadlineViewItem
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView

internal class GamesHeadlineViewHolder(
    val headlineView: HeadlinePrimaryLargeView
) : CatalogViewHolder<GamesHeadlineViewItem>(headlineView) {

    override fun bind(item: GamesHeadlineViewItem) {
        headlineView.text = item.title
    }
}
