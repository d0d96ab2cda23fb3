/*
 * Shows a list of ActionItem entries in a RecyclerView, each drawn as an ItemActionView that
 * displays only the title. ListAdapter diffs each submitted list with ActionItemDiffCallback and
 * rebinds only changed rows.
 */
package actions3

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import actionitems.ActionItem
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemActionView

internal class ActionListAdapter : ListAdapter<ActionItem, ActionListAdapter.ActionViewHolder>(ActionItemDiffCallback.create()) {
    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        // viewType is ignored, so every row gets the same kind of view.
        val view = ItemActionView(parent.context)
        return ActionViewHolder(view)
    }

    class ActionViewHolder(private val view: ItemActionView) : RecyclerView.ViewHolder(view) {
        fun bind(item: ActionItem) {
            view.setTitle(item.title)
        }
    }
}
