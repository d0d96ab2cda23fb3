/*
 * Shows a list of history items and picks one of two row views by item subtype. The view type is
 * the ordinal of HistoryEntryPointViewItemType, and onCreateViewHolder turns it back into the
 * enum, so the two mappings must agree. ListAdapter diffs each submitted list with
 * HistoryItemCallbacks and binds only rows that changed. The one click listener is handed to every
 * holder on bind.
 */
package history.preview

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import ru.quasano.money.historyPreview.presentation.adapter.HistoryEntryPointViewItemType
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemDetailView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView

class HistoryEntryAdapter(
    private val onItemClick: HistoryClickListener
) : ListAdapter<HistoryItem, RecyclerView.ViewHolder>(HistoryItemCallbacks.itemCallback) {

    /**
     * The when is exhaustive over the sealed class, so a new HistoryItem subtype does not compile
     * here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is HistoryItem.HistoryViewItem -> HistoryEntryPointViewItemType.TYPE_HISTORY
        is HistoryItem.HistoryBrandViewItem -> HistoryEntryPointViewItemType.TYPE_BRAND_HISTORY
    }.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The casts hold because getItemViewType gave this position the holder type that matches
        // its item. Any other item is left unbound.
        if (item is HistoryItem.HistoryViewItem) {
            (holder as HistoryViewHolder)
                .bind(item, onItemClick)
        } else if (item is HistoryItem.HistoryBrandViewItem) {
            (holder as BrandHistoryViewHolder)
                .bind(item, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // Both row types get only this bottom margin, which spaces consecutive rows.
        val itemSpaceXS = parent.context.resources.getDimensionPixelSize(R.dimen.ym_spaceXS)

        // Looks up the enum by ordinal, so a viewType outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        return when (HistoryEntryPointViewItemType.values()[viewType]) {
            HistoryEntryPointViewItemType.TYPE_HISTORY -> {
                HistoryViewHolder(
                    ItemVectorFadeDetailView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                0,
                                0,
                                0,
                                itemSpaceXS,
                            )
                        }
                    }
                )
            }
            // Brand rows use the plain ItemDetailView, while other history rows use
            // ItemVectorFadeDetailView.
            HistoryEntryPointViewItemType.TYPE_BRAND_HISTORY -> {
                BrandHistoryViewHolder(
                    ItemDetailView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                0,
                                0,
                                0,
                                itemSpaceXS,
                            )
                        }
                    }
                )
            }
        }
    }
}
