/*
 * Shows a list of title and source rows in a RecyclerView, with ListAdapter diffing updates
 * through AdditionalSourceDiffCallback. Each item's class selects an AdditionalSourceItemType
 * ordinal as its view type. onCreateViewHolder maps that ordinal back to build the matching
 * holder, and onBindViewHolder hands the item to it. Source rows get the onItemClick passed in.
 */
package additionalsource.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.quasano.money.payments.additionalSource.adapter.AdditionalSourceItemType
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class AdditionalSourceAdapter(
    private val onItemClick: (SourceItem) -> Unit
) : ListAdapter<AdditionalSourceItem, AdditionalSourceViewHolder<*>>(AdditionalSourceDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Exhaustive without an else, so TitleItem and SourceItem are the only
        // AdditionalSourceItem subclasses.
        return when (getItem(position)) {
            is TitleItem -> AdditionalSourceItemType.TITLE.ordinal
            is SourceItem -> AdditionalSourceItemType.SOURCE.ordinal
        }
    }

    override fun onBindViewHolder(holder: AdditionalSourceViewHolder<*>, position: Int) {
        val item = getItem(position)
        // The casts rely on the holder having been created from this same position's view type, so
        // its class matches the item's.
        when (holder) {
            is TitleViewHolder -> {
                holder.bindTitle(item as TitleItem)
            }
            is SourceViewHolder -> {
                holder.bind(item as SourceItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdditionalSourceViewHolder<*> {
        // Indexing values() with viewType is valid only because getItemViewType returns ordinals
        // of this same enum.
        return when (AdditionalSourceItemType.values()[viewType]) {
            AdditionalSourceItemType.TITLE -> {
                TitleViewHolder(HeadlineSecondaryView(parent.context))
            }
            AdditionalSourceItemType.SOURCE -> {
                SourceViewHolder(
                    ItemIconView(parent.context),
                    onItemClick
                )
            }
        }
    }
}
