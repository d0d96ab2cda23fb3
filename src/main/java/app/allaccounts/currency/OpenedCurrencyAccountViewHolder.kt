/*
 * Binds an opened account row to a large detail item, copying title, subtitle and formatted
 * balance text from the item as they are.
 */
package app.allaccounts.currency

import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailLargeView

class OpenedCurrencyAccountViewHolder(
    private val view: ItemDetailLargeView
) : CurrencyAccountViewHolder<OpenedCurrencyAccountItem>(view) {

    override fun bind(item: OpenedCurrencyAccountItem) {
        with(view) {
            setTitle(item.title)
            setSubTitle(item.subTitle)
            setValue(item.valueText)
        }
    }
}
