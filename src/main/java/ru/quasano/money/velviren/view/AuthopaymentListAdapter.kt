package ru.quasano.money.velviren.view

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.autopay.AutoPaymentListItemModel
import app.autopay.AutopaymentItemDiffCallback
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemBrandLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView

/**
 * Each row gets a click callback, set at bind time, carrying its adapter position at click time.
 */
internal class AuthopaymentListAdapter(
        private val onItemClick: (position: Int) -> Unit
) : ListAdapter<AutoPaymentListItemModel, BaseViewHolder>(AutopaymentItemDiffCallback()) {


    override fun getItemViewType(position: Int): Int {
        // Only false picks the simple icon row; every other value of isBrandedIcon picks the
        // branded row.
        return when (getItem(position).isBrandedIcon) {
            false -> ITEM_SIMPLE_VIEW_TYPE
            else -> ITEM_BRAND_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is BrandItemViewHolder) {
            // The lambda reads the holder's position when clicked, so a click reports the row's
            // current position.
            holder.bind(getItem(position)) { notifyClick(holder) }
        } else if (holder is IconItemViewHolder) {
            holder.bind(getItem(position)) { notifyClick(holder) }
        }
    }

    private fun notifyClick(holder: RecyclerView.ViewHolder) {
        val current = holder.adapterPosition
        if (current != RecyclerView.NO_POSITION) onItemClick.invoke(current)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return parent.context.let {
            when (viewType) {
                ITEM_BRAND_VIEW_TYPE -> BrandItemViewHolder(ItemBrandLargeView(it))
                ITEM_SIMPLE_VIEW_TYPE -> IconItemViewHolder(ItemIconLargeView(it))
                else -> throw IllegalStateException("viewType $viewType is not supported")
            }
        }
    }

    companion object {

        private const val ITEM_BRAND_VIEW_TYPE = 1
        private const val ITEM_SIMPLE_VIEW_TYPE = 2
    }
}
