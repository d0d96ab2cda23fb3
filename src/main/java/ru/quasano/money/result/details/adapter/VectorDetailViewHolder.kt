/*
 * Binds a large row with a title, a subtitle and a left icon, and sends the item's own action
 * unchanged on tap.
 */
package ru.quasano.money.result.details.adapter

import androidx.appcompat.content.res.AppCompatResources
import adapter.ItemViewHolder
import app.operation.model.OperationActionItem
import app.operation.model.OperationDetailsAction
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorDetailLargeView

internal class VectorDetailViewHolder(
    private val view: ItemVectorDetailLargeView,
    private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<OperationActionItem>(view), ItemViewHolder.ViewItemMarker {

    fun bind(item: OperationActionItem) {
        view.setTitle(item.title)
        view.setSubTitle(item.subtitle)
        // item.icon is read as a drawable resource id; getDrawable may return null, which is
        // passed to setLeftImage as is.
        view.setLeftImage(
            AppCompatResources.getDrawable(view.context, item.icon)
        )
        view.setOnClickListener {
            handleAction(item.action)
        }
    }
}
