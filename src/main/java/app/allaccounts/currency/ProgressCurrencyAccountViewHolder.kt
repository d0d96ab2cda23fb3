package app.allaccounts.currency

import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.b_2

/**
 * Binds title, subtitle, action tag and progress value onto the row view.
 */
class ProgressCurrencyAccountViewHolder(
    private val view: b_2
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
