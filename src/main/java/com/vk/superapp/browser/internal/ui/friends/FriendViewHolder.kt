package com.vk.superapp.browser.internal.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

/**
 * A view holder for friend list item.
 */
internal abstract class FriendViewHolder<T : FriendListItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binds the item.
     */
    abstract fun bind(item: T)

    /**
     * Protected so only holder subclasses can inflate their layouts through this shared helper.
     */
    protected companion object {
        /**
         * Inflates the [View] from [layoutRes] using [parent] for layout params, without attaching it.
         */
        @JvmStatic
        protected fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): View =
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }
}
