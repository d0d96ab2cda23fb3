/*
 * Common base for the search filter holders. Its type parameter ties each holder to one ListItem
 * subtype.
 */
package app.searchfilter.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.shopping.categories.ListItem

abstract class SearchFilterViewHolder<T : ListItem> internal constructor(
    private val view: View
) : RecyclerView.ViewHolder(view)
