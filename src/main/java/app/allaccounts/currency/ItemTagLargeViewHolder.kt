package app.allaccounts.currency

import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemTagLargeView

/**
 * ViewHolder для карточки счета в списке
 */
class ItemTagLargeViewHolder(
    private val view: ItemTagLargeView,
) : CurrencyAccountViewHolder<ValidAccountItem>(view) {

    /**
     * Title and subtitle are set before the tag; a null subtitle or tag is passed through to the
     * view unchanged.
     */
    override fun bind(item: ValidAccountItem) {
        // установка текста
        view.setTitle(item.title)
        view.setSubTitle(item.subTitle)
        // установка тега
        view.setTag(item.tag)
    }
}
