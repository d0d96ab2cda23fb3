/*
 * Shows the action menu's rows in a RecyclerView and adds one empty row after the last item.
 * submitItems replaces the list and passes only the changes, found by ActionMenuDiffCallback, to
 * the view. getItemViewType gives each position a type, onCreateViewHolder builds the holder for
 * that type with the listener and onboarding callbacks, and onBindViewHolder passes it the item.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

internal class ActionMenuAdapter(
    private val listener: ActionMenuContract,
    private val onboarding: OnboardingCallbacks,
    private val horizontalActionsOnboarding: HorizontalActionsOnboarding
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The current rows, replaced only by submitItems; the list starts empty, so the first
     * submission arrives as inserts.
     */
    private var items: List<MenuItem> = emptyList()

    /**
     * One more than the items, for the trailing row, so an empty list still gives a count of 1.
     */
    override fun getItemCount() = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            items[position].viewType()
        } else {
            // Trailing item after the menu entries
            10
        }
    }

    /**
     * The diff is computed against the old list before items is replaced and dispatched after, so
     * the notifications match the new list; e.g. old [A, B] and new [A, C] with different ids
     * removes B and inserts C.
     */
    fun submitItems(value: List<MenuItem>) {
        val diffCallback = ActionMenuDiffCallback(items, value)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items = value
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // The trailing row has nothing to bind.
            position >= items.size -> Unit
            // Each branch casts with as?, so a holder of another type is left unbound instead of
            // throwing.
            items[position] is MenuItem.MenuHeaderItem -> {
                (holder as? MenuHeaderViewHolder)?.bind((items[position] as MenuItem.MenuHeaderItem))
            }
            items[position] is MenuItem.RecommendationsItem -> {
                (holder as? RecommendationsViewHolder)?.bind((items[position] as MenuItem.RecommendationsItem))
            }
            items[position] is MenuItem.HorizontalActionsItem -> {
                (holder as? HorizontalActionsViewHolder)?.bindItem((items[position] as MenuItem.HorizontalActionsItem))
            }
            items[position] is MenuItem.OtherActionItem -> {
                (holder as? OtherActionViewHolder)?.bind((items[position] as MenuItem.OtherActionItem))
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any type outside 0 to 3 and 10 throws, so a new MenuItem view type needs a branch
            // here.
            // The trailing row is an empty view that only closes the list.
            10 -> object : RecyclerView.ViewHolder(View(parent.context)) {}
            0 -> MenuHeaderViewHolder(listener, inflater, parent)
            1 -> RecommendationsViewHolder(listener, inflater, parent)
            2 -> HorizontalActionsViewHolder(listener, inflater, parent, horizontalActionsOnboarding)
            3 -> OtherActionViewHolder(listener, onboarding, inflater, parent)
            else -> throw IllegalStateException()
        }
    }
}
