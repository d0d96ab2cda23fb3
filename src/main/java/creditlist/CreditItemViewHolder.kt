package creditlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import app.credit.CreditListItem

abstract class CreditItemViewHolder<I : CreditListItem, V : View>(
    protected val view: V
) : RecyclerView.ViewHolder(view),
    ItemViewHolder.ViewItemMarker {

    /**
     * The cast is unchecked, so a wrongly typed item fails only when bindItem uses it as I.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(item: CreditListItem) {
        bindItem(item as I)
    }

    /**
     * Receives the item already cast to this holder's item type.
     */
    protected abstract fun bindItem(item: I)
}
