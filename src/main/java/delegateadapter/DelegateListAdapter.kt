/*
 * A ListAdapter that diffs items with the given callback and forwards every RecyclerView hook to
 * one DelegateManager built from the class map, so view type, holder creation and binding all
 * depend on the item's class.
 */
package delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

open class DelegateListAdapter<Item : Any> constructor(
    diffCallback: DiffUtil.ItemCallback<Item>,
    map: Map<KClass<*>, ItemDelegate<*, *>>
) : ListAdapter<Item, RecyclerView.ViewHolder>(diffCallback) {
    private val delegateManager = DelegateManager<Item>(map)

    /**
     * Throws for an item whose exact class is not a key of the map.
     */
    override fun getItemViewType(position: Int): Int {
        return delegateManager.getItemViewType(getItem(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.bind(holder, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateManager.createViewHolder(parent, viewType)
    }
}
