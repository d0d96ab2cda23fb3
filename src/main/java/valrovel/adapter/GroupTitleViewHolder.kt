/*
 * Binds a GroupTitleItem by copying its title into a headline view; nothing else changes.
 */
package valrovel.adapter

import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

internal class GroupTitleViewHolder(
    private val view: HeadlineSecondaryLargeView
) : BaseViewHolder<GroupTitleItem>(view) {

    fun bind(item: GroupTitleItem) {
        view.text = item.title
    }
}
