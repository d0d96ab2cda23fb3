package ui.contacts

import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

/**
 * Shows one header row; holds the typed view so bind avoids a cast.
 */
internal class HeaderViewHolder(private val view: HeadlineSecondaryLargeView) :
    ItemViewHolder<HeaderItem2>(view) {

    fun bind(item: HeaderItem2) {
        view.setText(item.title)
    }
}
