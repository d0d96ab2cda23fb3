/*
 * Binds a progress row to a large tag item with progress, showing the action text as the tag and
 * passing the integer progress value through unchanged.
 */
package app.allaccounts.currency

import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeProgressView

class ProgressCurrencyAccountViewHolder(
    private val view: ItemTagLargeProgressView
) : CurrencyAccountViewHolder<ProgressCurrencyAccountItem>(view) {

    override fun bind(item: ProgressCurrencyAccountItem) {
        with(view) {
            setTitle(item.title)
            setSubTitle(item.subTitle)
            setTag(item.actionText)
            setProgress(item.progressValue)
        }
    }
}
