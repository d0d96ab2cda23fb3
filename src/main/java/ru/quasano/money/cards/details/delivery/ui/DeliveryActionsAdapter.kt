/*
 * Shows delivery action models in a RecyclerView with two row layouts. Each item's view type is
 * the ordinal of its DeliveryActionListViewType. onCreateViewHolder maps that number back to the
 * enum, building the icon row for COPY_TRACK_NUMBER and the action row for every other kind.
 * onBindViewHolder fills in the title and description and sends taps to the callback. Diffs
 * between submitted lists go through ActionsDiffCallback.
 */
package ru.quasano.money.cards.details.delivery.ui

import adapter.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import card.delivery.ActionsDiffCallback
import card.delivery.DeliveryActionModel
import ru.evtatia.sdk.gui.gui.f_2
import ru.evtatia.sdk.gui.widgetV2.list.item_action_large.ItemActionLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView

/**
 * callback receives the bound model on a tap: the whole view for action rows, only the right icon
 * for icon rows.
 */
internal class DeliveryActionsAdapter(
    val callback: (DeliveryActionModel) -> Unit
) : ListAdapter<DeliveryActionModel, DeliveryActionsAdapter.BaseViewHolder>(ActionsDiffCallback()) {

    /**
     * Example: an item of kind CLOSE_CARD reports 3, and onCreateViewHolder turns 3 back into
     * CLOSE_CARD, giving it an ItemActionLargeView.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        // Only these two holders are ever created here, so no other branch is needed.
        when (holder) {
            is ActionLargeViewHolder -> {
                // Set on every bind because holders are recycled; setOnClickListener replaces the
                // earlier listener, so a tap reports the item now shown.
                holder.view.setOnClickListener { callback(item) }
                holder.view.setTitle(item.title)
                holder.view.setSubTitle(item.description)
            }
            is IconLargeViewHolder -> {
                holder.view.setRightIconClickListener { callback(item) }
                holder.view.setTitle(item.title)
                holder.view.setSubTitle(item.description)
                // Every icon row gets the same drawable, f_2.r, whatever the item.
                holder.view.setIcon(AppCompatResources.getDrawable(holder.view.context, f_2.r))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType must be an ordinal from getItemViewType; a number outside 0..5 throws
        // ArrayIndexOutOfBoundsException.
        return when (DeliveryActionListViewType.values()[viewType]) {
            DeliveryActionListViewType.COPY_TRACK_NUMBER -> {
                ItemIconLargeView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    .run(::IconLargeViewHolder)
            }
            // This and the remaining kinds build the same full-width, wrap-height action row; they
            // differ only in view type, so each kind gets its own recycling pool.
            DeliveryActionListViewType.FOLLOW_ON_POST_WEBSITE -> {
                ItemActionLargeView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    .run(::ActionLargeViewHolder)
            }
            DeliveryActionListViewType.POST_OFFICE_ON_MAP -> {
                ItemActionLargeView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    .run(::ActionLargeViewHolder)
            }
            DeliveryActionListViewType.CLOSE_CARD -> {
                ItemActionLargeView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    .run(::ActionLargeViewHolder)
            }
            DeliveryActionListViewType.SEND_CARD_AGAIN -> {
                ItemActionLargeView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    .run(::ActionLargeViewHolder)
            }
            DeliveryActionListViewType.CHECK_ON_POST_WEBSITE -> {
                ItemActionLargeView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    .run(::ActionLargeViewHolder)
            }
        }
    }

    /**
     * The holders keep the view under its concrete type so onBindViewHolder can call its setters
     * without casting.
     */
    class ActionLargeViewHolder(val view: ItemActionLargeView) :
        BaseViewHolder(view), ItemViewHolder.ViewItemMarker

    class IconLargeViewHolder(val view: ItemIconLargeView) : BaseViewHolder(view), ItemViewHolder.ViewItemMarker

    abstract class BaseViewHolder(private val view: View) : RecyclerView.ViewHolder(view)
}
