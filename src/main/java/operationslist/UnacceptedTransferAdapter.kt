/*
 * Shows a mixed list of title rows, transfer rows, brand transfer rows and a progress row in a
 * RecyclerView through ListAdapter, which diffs each submitted list with DiffCallbacks. Each
 * item's viewType enum is turned into its ordinal for RecyclerView, and onCreateViewHolder maps
 * that ordinal back to the enum to build the row view in code. onBindViewHolder then casts the
 * holder by the item's class, so an item's viewType must agree with its subclass. Clicks on either
 * kind of transfer row reach the ItemClickListener given to the constructor.
 */
package operationslist

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import operationslist.UnacceptedTransferItem.BrandViewItem
import operationslist.UnacceptedTransferItem.ProgressItem
import operationslist.UnacceptedTransferItem.TitleViewItem
import operationslist.UnacceptedTransferItem.ViewItem
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_BRAND_TRANSFER
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_PROGRESS
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_TITLE
import ru.quasano.money.unacceptedTransfers.presentation.adapter.UnacceptedTransferViewItemType.TYPE_TRANSFER
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView

class UnacceptedTransferAdapter(
    private val onItemClick: ItemClickListener
) : ListAdapter<UnacceptedTransferItem, RecyclerView.ViewHolder>(DiffCallbacks.itemCallback) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal serves as the view type number, and onCreateViewHolder reads it back through
        // the same values() order, so the two stay consistent.
        return getItem(position).viewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val initContext = parent.context
        // This bottom spacing is read once per created holder and applied under title rows and
        // both kinds of transfer row. The progress row gets none.
        val marginBottom = initContext.resources.getDimensionPixelSize(R.dimen.shopping_card_small_padding)
        // Indexes values() with the ordinal from getItemViewType, so for example 0 maps back to
        // the enum's first entry. The when expression covers every entry, so a new enum entry
        // needs a branch here.
        return when (UnacceptedTransferViewItemType.values()[viewType]) {
            TYPE_TITLE -> TitleViewHolder(
                HeadlineSecondaryLargeView(initContext).also {
                    it.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, 0, marginBottom) }
                }
            )

            TYPE_TRANSFER -> TransferViewHolder(
                ItemVectorFadeDetailView(initContext).also {
                    it.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, 0, marginBottom) }
                }
            )
            TYPE_BRAND_TRANSFER -> BrandTransferViewHolder(
                ItemImageRoundDetailView(initContext).also {
                    it.layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, 0, marginBottom) }
                }
            )
            TYPE_PROGRESS -> ProgressViewHolder(
                progressBar = ProgressBar(parent.context).also {
                    // Plain LayoutParams with full width and wrap-content height, without margins.
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on each item carrying its default viewType. For example, a ViewItem
        // built with TYPE_TITLE would get a TitleViewHolder and fail this cast with
        // ClassCastException. Progress rows have nothing to bind.
        when (val item = getItem(position)) {
            is TitleViewItem -> (holder as TitleViewHolder).bind(item)
            is ViewItem -> (holder as TransferViewHolder).bind(item, onItemClick)
            is BrandViewItem -> (holder as BrandTransferViewHolder).bind(item, onItemClick)
            is ProgressItem -> (holder as ProgressViewHolder)
        }
    }

    override fun submitList(list: List<UnacceptedTransferItem>?, commitCallback: Runnable?) {
        // Copies the list into a new ArrayList before passing it on. Later changes to the caller's
        // list then cannot alter what the differ holds, and resubmitting the same list instance
        // through this two-argument form still reaches the differ as a new instance.
        super.submitList(list?.let { ArrayList(it) }, commitCallback)
    }
}
