/*
 * Tells the adapter's diff how to match items. Category and filter rows match by id and headers by
 * name. Every other pair, including dividers or two different subtypes, matches only by full
 * equality.
 */
package app.searchfilter.adapter

import androidx.recyclerview.widget.DiffUtil
import app.shopping.categories.ListItem

val itemCallback = object : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldModel: ListItem, newModel: ListItem): Boolean {
        if (oldModel is ListItem.CategoryItem && newModel is ListItem.CategoryItem) {
            return oldModel.id == newModel.id
        }
        if (oldModel is ListItem.FiltersItem && newModel is ListItem.FiltersItem) {
            return oldModel.id == newModel.id
        }
        if (oldModel is ListItem.HeaderItem && newModel is ListItem.HeaderItem) {
            return oldModel.name == newModel.name
        }
        return oldModel == newModel
    }

    // Contents count as unchanged only when the items are equal, so any differing field triggers a
    // rebind.
    override fun areContentsTheSame(oldModel: ListItem, newModel: ListItem): Boolean {
        return oldModel == newModel
    }
}
