/*
 * Creates a holder and binds an item to it for one item class.
 */
package delegateadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ItemDelegate<out V, in T> {
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun bind(holder: @UnsafeVariance V, item: T)
}
