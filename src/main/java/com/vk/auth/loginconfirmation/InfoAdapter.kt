/*
 * Shows a list of title and subtitle pairs in a RecyclerView. setItems copies the given list into
 * the adapter's own list and triggers a full rebind. Each row is a holder that inflates one layout
 * and writes the item's two strings into its two text views.
 */
package com.vk.auth.loginconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R

internal class InfoAdapter : RecyclerView.Adapter<InfoAdapter.ItemViewHolder>() {

    /**
     * The adapter's own copy of the rows, so later changes to the list passed to setItems are not
     * seen.
     */
    private val items = mutableListOf<InfoItem>()

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = ItemViewHolder(parent)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(infoItems: List<InfoItem>) {
        this.items.clear()
        this.items.addAll(infoItems)
        notifyDataSetChanged()
    }

    internal class ItemViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.login_confirmation_info_item, parent, false)
    ) {

        private val titleView: TextView = itemView.findViewById(R.id.login_confirmation_info_title)
        private val subtitleView: TextView = itemView.findViewById(R.id.login_confirmation_info_subtitle)

        fun bind(infoItem: InfoItem) {
            titleView.text = infoItem.title
            subtitleView.text = infoItem.subtitle
        }
    }
}
