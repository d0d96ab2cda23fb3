/*
 * Shows scopes in a RecyclerView, one row per scope with an icon, a title and an optional
 * description. setScopes swaps the whole list and redraws every row, and each holder inflates the
 * row layout and fills it in bind.
 */
package com.vk.auth.ui.consent

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.common.R
import com.vk.core.extensions.hide
import com.vk.core.extensions.show

internal class ScopeAdapter : RecyclerView.Adapter<ScopeAdapter.ScopeViewHolder>() {

    private val items = mutableListOf<ScopeUI>()

    /**
     * Copies the given scopes into the adapter's own list, so later changes to the caller's list
     * do not show until the next call.
     */
    fun setScopes(scopes: List<ScopeUI>) {
        items.clear()
        items.addAll(scopes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
        return ScopeViewHolder(parent)
    }

    class ScopeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.vkc_consent_scope_item,
            parent,
            false
        )
    ) {

        private val icon = itemView.findViewById<ImageView>(R.id.vk_scope_item_icon)
        private val title = itemView.findViewById<TextView>(R.id.vk_scope_item_title)
        private val description = itemView.findViewById<TextView>(R.id.vk_scope_item_description)

        /**
         * Each branch both shows and hides, since a recycled holder may still carry the visibility
         * set for an earlier scope.
         */
        fun bind(scope: ScopeUI) {
            val iconId = scope.iconId
            if (iconId == null) {
                icon.hide()
            } else {
                icon.show()
                icon.setImageResource(iconId)
            }

            title.setText(scope.title)

            val desc = scope.description
            if (desc == null) {
                description.hide()
            } else {
                description.show()
                description.setText(desc)
            }
        }

    }

}
