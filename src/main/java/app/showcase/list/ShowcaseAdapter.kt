/*
 * Shows showcase rows in one of five layouts chosen by the item's subclass. getItemViewType maps
 * each item to a type number, onCreateViewHolder builds the widget and holder for that number, and
 * onBindViewHolder casts the holder back and fills it.
 */
package app.showcase.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.quasano.money.showcase.model.ShowcaseReference
import ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemVectorFadeDetailView
import ui.companyloading.CompanyLoadingView

internal class ShowcaseAdapter(private val onItemClick: (ShowcaseReference) -> Unit) :
    ListAdapter<ShowcaseListItem, ShowcaseViewHolder<*>>(ShowcaseItemDiffCallback()) {

    // View type ids, matched by onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because ShowcaseListItem is sealed, so a new subclass fails to
        // compile until it gets a number here and a holder in onCreateViewHolder.
        return when (getItem(position)) {
            is BrandItem -> 1
            is BrandBonusItem -> 2
            is IconItem -> 3
            is IconBonusItem -> 4
            is StubItem -> 5
        }
    }

    override fun onBindViewHolder(holder: ShowcaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        // The casts hold only while each number here creates the matching holder in
        // onCreateViewHolder; StubItem rows reach else and are left unbound.
        when (item) {
            is BrandItem -> (holder as BrandViewHolder).bind(item)
            is BrandBonusItem -> (holder as BrandBonusViewHolder).bind(item)
            is IconItem -> (holder as IconViewHolder).bind(item)
            is IconBonusItem -> (holder as IconBonusViewHolder).bind(item)
            else -> Unit
        }

        // Set on every bind, so a recycled holder replaces its old listener and reports the item
        // bound last, including a stub's placeholder reference.
        holder.itemView.setOnClickListener { onItemClick(item.getShowcase()) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowcaseViewHolder<*> {
        val context = parent.context
        // Numbers must match getItemViewType; only type 3 gets layout params here, and any other
        // number throws.
        return when (viewType) {
            1 -> BrandViewHolder(ru.evtatia.sdk.gui.widgetV2.list.item_detail.ItemImageRoundDetailView(context))
            2 -> BrandBonusViewHolder(ru.evtatia.sdk.gui.widgetV2.list.item_bonus.ItemImageRoundBonusView(context))
            // The row spans the list's width, which its title takes up to the end.
            3 -> IconViewHolder(
                ItemVectorFadeDetailView(context)
                    .apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            )
            4 -> IconBonusViewHolder(ru.evtatia.sdk.gui.widgetV2.list.item_bonus.ItemVectorFadeBonusView(context))
            5 -> StubViewHolder(CompanyLoadingView(context))
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }
}
