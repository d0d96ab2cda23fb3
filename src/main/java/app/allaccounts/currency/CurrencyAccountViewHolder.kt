/*
 * Base for the currency row holders, which also serve as binding targets for their own item type.
 */
package app.allaccounts.currency

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingAdapter

abstract class CurrencyAccountViewHolder<T : CurrencyAccountItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView), BindingAdapter.Bindable<T> {

    /**
     * Row views are built from a context alone and carry no layout params, so this makes them full
     * width and content height.
     */
    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
