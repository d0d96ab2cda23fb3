/*
 * Backs a RecyclerView list of migration rows, where each row is a title paired with an icon
 * resource. Callers hand a full list to setMigrationItems, which replaces the stored items and
 * redraws every row. Each holder wraps a VkMigrationItemView built in code and copies the title
 * and icon onto it when bound.
 */
package com.vk.auth.ui.subapp

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.migration.VkMigrationItemView

internal class SubAppMigrationAdapter : RecyclerView.Adapter<SubAppMigrationAdapter.MigrationItemViewHolder>() {

    private val items = mutableListOf<MigrationInfoItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MigrationItemViewHolder {
        return MigrationItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: MigrationItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    /**
     * The base implementation calls the two-argument overload, so payloads are ignored and every
     * partial update rebinds the whole row.
     */
    override fun onBindViewHolder(holder: MigrationItemViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemCount(): Int = items.size

    fun setMigrationItems(migrationItems: List<MigrationInfoItem>) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        items.clear()
        items.addAll(migrationItems)
        notifyDataSetChanged()
    }

    class MigrationItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(VkMigrationItemView(parent.context)) {

        private val migrationItemView = itemView as VkMigrationItemView

        init {
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        fun bind(infoItem: MigrationInfoItem) {
            migrationItemView.setText(infoItem.title)
            migrationItemView.setDrawable(infoItem.iconId)
        }
    }

    data class MigrationInfoItem(
        val title: String,
        @DrawableRes val iconId: Int,
    )
}
