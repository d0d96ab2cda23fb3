/*
 * Renders the search filter list of headers, filter rows, category rows and dividers in a
 * RecyclerView. getItemViewType maps each ListItem subtype to the ordinal of a
 * SearchFilterItemType, and onCreateViewHolder turns that ordinal back into the enum to build the
 * matching holder. onBindViewHolder casts the holder according to the item's subtype before
 * binding. The two click callbacks go to the category and filters holders, and list diffing uses
 * itemCallback.
 */
package app.searchfilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.FilterLayoutIds
import app.shopping.categories.ListItem
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterItemType
import ru.quasano.money.shopping.search.searchfilter.item.SearchFilterType
import ru.quasano.money.shopping.search.searchfilter.presentation.SearchFilterView
import ru.evtatia.sdk.gui.widget.headline.HeadlineView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView

class SearchFilterAdapter(
    private val onCategoryItemClick: (ListItem.CategoryItem) -> Unit,
    private val onFiltersItemClick: (List<SearchFilterType>, SearchFilterType?) -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * The when has no else branch and is used as an expression, so it must cover every ListItem
     * subtype. A new subtype needs a case here, in onBindViewHolder and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ListItem.HeaderItem -> SearchFilterItemType.ITEM_HEADER
            is ListItem.FiltersItem -> SearchFilterItemType.ITEM_FILTERS
            is ListItem.CategoryItem -> SearchFilterItemType.ITEM_CATEGORY
            is ListItem.DividerItem -> SearchFilterItemType.ITEM_DIVIDER
        }.ordinal
    }

    /**
     * These casts rely on getItemViewType and onCreateViewHolder agreeing, so that an item of each
     * subtype gets the holder built for its view type. Otherwise the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is ListItem.HeaderItem -> (holder as HeaderViewHolder).bind(item)
            is ListItem.FiltersItem -> (holder as FiltersViewHolder).bind(item)
            is ListItem.CategoryItem -> (holder as CategoryItemViewHolder).bind(item)
            is ListItem.DividerItem -> (holder as DividerViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal produced by getItemViewType, so indexing values() recovers the
        // same entry. A value outside the enum's range would throw ArrayIndexOutOfBoundsException.
        return when (SearchFilterItemType.values()[viewType]) {
            SearchFilterItemType.ITEM_HEADER -> {
                // Views created in code get explicit MATCH_PARENT width and WRAP_CONTENT height so
                // each row spans the list.
                HeaderViewHolder(HeadlineView(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            }
            SearchFilterItemType.ITEM_CATEGORY -> {
                CategoryItemViewHolder(ItemIconView(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }, onCategoryItemClick)
            }
            SearchFilterItemType.ITEM_DIVIDER -> {
                // Only the divider is inflated from a layout. attachToRoot is false because
                // RecyclerView attaches the view itself.
                DividerViewHolder(layoutInflater.inflate(FilterLayoutIds.divider, parent, false))
            }
            SearchFilterItemType.ITEM_FILTERS -> {
                FiltersViewHolder(SearchFilterView(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }, onFiltersItemClick)
            }
        }
    }
}
