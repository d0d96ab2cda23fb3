/*
 * Resolves delegates by an item's exact runtime class, so subclasses of mapped classes match
 * nothing; createViewHolder turns a view type back into its class.
 */
package delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass

open class DelegateManager<T : Any>(
    map: Map<KClass<*>, ItemDelegate<*, *>>
) {
    // A view type is the position of the item class in the map
    private val classesByViewType = map.keys.toTypedArray()
    /**
     * With keys A then B, a B item gets view type 1, and view type 1 creates a holder through B's
     * delegate.
     */
    private val delegatesByClass = map.entries.withIndex().associate { it.value.key to (it.index to it.value.value) }

    @Suppress("UNCHECKED_CAST")
    fun bind(holder: Any, item: T) {
        // An unmapped class leaves the holder unbound.
        val delegate = delegatesByClass[item::class]?.second as? ItemDelegate<Any, Any>
        delegate?.bind(holder, item)
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesByClass[classesByViewType[viewType]]?.second?.createViewHolder(parent)
            ?: throw IllegalArgumentException("viewType not supported")
    }

    fun getItemViewType(item: T): Int {
        return delegatesByClass[item::class]?.first ?: throw IllegalArgumentException("viewType not supported")
    }
}
