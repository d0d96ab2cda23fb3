/*
 * Shows help topics in a RecyclerView. Each row is built in code and filled from a HelpItem's
 * string and drawable resource ids, and taps are passed back through the constructor callback.
 * Submitted lists are compared by the callback at the bottom of the file, so only rows that
 * changed are rebound.
 */
package app.help.ui

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import adapter.ItemViewHolder
import io.you.money.R
import ru.quasano.money.help.domain.HelpItem
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

class HelpListAdapter(
    private val onItemClick: (HelpItem) -> Unit,
) : ListAdapter<HelpItem, HelpListAdapter.HelpItemViewHolder>(diffUtilItemCallback()) {

    override fun onBindViewHolder(holder: HelpItemViewHolder, position: Int) {
        val item = getItem(position)

        holder.itemView.apply {
            title = resources.getString(item.titleId)
            subTitle = resources.getString(item.descriptionId)
            leftImage = AppCompatResources.getDrawable(context, item.iconId)

            // The badge is set on every bind, and to null for unselected items, so a recycled view
            // never keeps the dot of the row it showed before.
            val dot = if (item.selected) {
                AppCompatResources.getDrawable(context, R.drawable.shape_notify)
            } else {
                null
            }

            notifyBadge = dot

            // The listener is replaced on each bind so the lambda captures the item now at this
            // position, not one from an earlier bind.
            setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpItemViewHolder {
        val view = ItemVectorFadeDetailLargeView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return HelpItemViewHolder(view)
    }

    class HelpItemViewHolder(
        val itemView: ItemVectorFadeDetailLargeView
    ) : ItemViewHolder(itemView), ItemViewHolder.ViewItemMarker
}

/**
 * A row stands for one help topic: rows with the same title are the same item, and it is rebound
 * when any field changed, such as its selection dot.
 */
private fun diffUtilItemCallback(): DiffUtil.ItemCallback<HelpItem> = object : DiffUtil.ItemCallback<HelpItem>() {

    override fun areItemsTheSame(oldItem: HelpItem, newItem: HelpItem): Boolean = oldItem.titleId == newItem.titleId

    override fun areContentsTheSame(oldItem: HelpItem, newItem: HelpItem): Boolean = oldItem == newItem
}
