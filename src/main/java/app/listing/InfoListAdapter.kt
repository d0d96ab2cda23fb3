/*
 * Shows credit view models as rows: insurance entries as detail rows with a title and an amount,
 * and document entries as link rows that pass their URL to onLinkClick. getItemViewType maps each
 * model subtype to a view type constant. onCreateViewHolder then builds the matching widget in
 * code, and onBindViewHolder casts itemView back to that widget. submitList swaps the whole list
 * and rebinds every row.
 */
package app.listing

import adapter.ItemViewHolder.ViewItemMarker
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import credit.CreditDocumentViewModel
import credit.CreditInsuranceViewModel
import credit.CreditViewModel
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView

private const val DOCUMENT_ITEM_TYPE = 0
private const val INSURANCE_ITEM_TYPE = 1

class InfoListAdapter(
    private val onLinkClick: (url: String) -> Unit
) : RecyclerView.Adapter<InfoListAdapter.ItemViewHolder>() {

    class ItemViewHolder(private val container: ViewGroup) :
        RecyclerView.ViewHolder(container), ViewItemMarker

    private var items: List<CreditViewModel> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The when needs no else branch because these two checks cover every CreditViewModel subtype.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CreditInsuranceViewModel -> INSURANCE_ITEM_TYPE
            is CreditDocumentViewModel -> DOCUMENT_ITEM_TYPE
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The casts hold only because getItemViewType gave the same position the widget type that
        // fits its model.
        when (val viewModel = items[position]) {
            is CreditInsuranceViewModel -> {
                (holder.itemView as ItemDetailView).setTitle(viewModel.insuranceType)
                (holder.itemView as ItemDetailView).setValue(viewModel.amount)
            }
            is CreditDocumentViewModel -> {
                (holder.itemView as ItemLinkView).setTitle(viewModel.title)
                (holder.itemView as ItemLinkView).setLink(viewModel.urlButtonText)
                (holder.itemView as ItemLinkView).setOnClickListener {
                    // The URL is turned into a string when the row is clicked, not when it is
                    // bound.
                    onLinkClick(viewModel.url.toString())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = when (viewType) {
            DOCUMENT_ITEM_TYPE -> ItemLinkView(parent.context)
            INSURANCE_ITEM_TYPE -> ItemDetailView(parent.context)
            else -> throw IllegalArgumentException("Illegal list item")
        }
        // Views built in code have no layout params, so each row fills the parent's width and
        // wraps its height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<CreditViewModel>) {
        this.items = list
        notifyDataSetChanged()
    }

}
