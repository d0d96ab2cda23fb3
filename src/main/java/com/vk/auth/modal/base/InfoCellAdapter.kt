/*
 * Feeds InfoCell rows to a RecyclerView, maps each cell kind to a view type and holder class, and
 * shares one lock flag across all rows. setItems replaces the list and unlocks it, while lockUi
 * rebinds every row in the locked state.
 */
package com.vk.auth.modal.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class InfoCellAdapter : RecyclerView.Adapter<InfoCellViewHolder>() {

    private val items = mutableListOf<InfoCell>()
    private var uiLocked: Boolean = false

    fun setItems(scopes: List<InfoCell>) {
        items.clear()
        items.addAll(scopes)

        // A new list always starts unlocked, so calling setItems after lockUi clears the lock.
        uiLocked = false
        notifyDataSetChanged()
    }

    fun lockUi() {
        this.uiLocked = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so a new cell kind will not compile until
        // it is mapped here and in onCreateViewHolder.
        return when (items[position]) {
            is InfoCell.InfoScopeCell -> SCOPE_VIEW_TYPE
            is InfoCell.InfoAuthCell -> AUTH_INFO_VIEW_TYPE
            is InfoCell.InfoDomainCell -> DOMAIN_INFO_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: InfoCellViewHolder, position: Int) {
        // The casts depend on getItemViewType and onCreateViewHolder pairing each holder class
        // with its cell kind. A mismatch throws ClassCastException.
        if (holder is AuthInfoViewHolder) {
            holder.bindAuthInfo(items[position] as InfoCell.InfoAuthCell, uiLocked)
        } else if (holder is DomainViewHolder) {
            holder.bindDomain(items[position] as InfoCell.InfoDomainCell, uiLocked)
        } else if (holder is ScopeViewHolder) {
            holder.bindScope(items[position] as InfoCell.InfoScopeCell, uiLocked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoCellViewHolder {
        return when (viewType) {
            DOMAIN_INFO_VIEW_TYPE -> DomainViewHolder(parent)
            AUTH_INFO_VIEW_TYPE -> AuthInfoViewHolder(parent)
            SCOPE_VIEW_TYPE -> ScopeViewHolder(parent)
            else -> error("Unsupported cell type")
        }
    }

    companion object {
        const val SCOPE_VIEW_TYPE = 3
        const val AUTH_INFO_VIEW_TYPE = 1
        const val DOMAIN_INFO_VIEW_TYPE = 2
    }

}
