/*
 * Copies a SuccessMiteRoItem's title, subtitle, value text and progress into the progress detail
 * view on each bind.
 */
package creditlist

import app.credit.SuccessMiteRoItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemDetailProgressView

class ProgressItemViewHolder(view: ItemDetailProgressView) :
    CreditItemViewHolder<SuccessMiteRoItem, ItemDetailProgressView>(view) {

    override fun bindItem(item: SuccessMiteRoItem) {
        view.setTitle(item.title)
        view.setSubTitle(item.subTitle)
        view.setValue(item.valueText)
        view.setProgress(item.progress)
    }
}
