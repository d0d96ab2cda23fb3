/*
 * Holds a secondary headline view and shows a header item's title in it.
 */
package ui.contacts

import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

internal class HeaderViewHolder(private val view: HeadlineSecondaryLargeView) :
    ItemViewHolder<HeaderItem>(view) {

    fun bind(item: HeaderItem) {
        view.setText(item.title)
    }
}
