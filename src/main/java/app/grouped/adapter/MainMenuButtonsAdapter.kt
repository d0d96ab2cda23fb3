/*
 * Manages a grouped list in which the user picks up to three menu buttons. The first group holds a
 * separator item, the second holds the selected buttons under a counter title, and the third holds
 * the remaining buttons. The public set, select and deselect methods move items between groups.
 * After that, refreshTitle updates the counter and the separator, and updateSelectionState enables
 * or disables the unselected buttons and reports readiness through ReadyListener. An
 * ItemTouchHelper, attached when the adapter joins a RecyclerView, lets selected buttons be
 * reordered by drag, starting from a touch rather than a long press.
 */
package app.grouped.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.you.money.R
import adapter.ItemViewHolder
import ui.items.HeadlineItem2
import ui.items.ItemsGroup
import ui.items.MainMenuButtonItem
import ui.items.MainMenuButtonItem2 as MainMenuButtonsItem

class MainMenuButtonsAdapter(private val context: Context) : GroupedAdapter() {
    /**
     * May be null, in which case readiness changes are simply dropped.
     */
    private var listener: ReadyListener? = null

    interface ReadyListener {
        fun onReadyChanged(isReady: Boolean)
    }

    fun setListener(listener: ReadyListener?) {
        this.listener = listener
    }

    fun getListener() = listener

    /**
     * A single instance that refreshTitle appends and removes, so the same object can be found
     * again for removal.
     */
    private val separatorItem = MainMenuButtonItem()

    private val maxSelectedItems = 3

    /**
     * The same object is the primary item of the first two groups in init, so one setText in
     * refreshTitle changes both; it starts at 0 of maxSelectedItems.
     */
    private val titleItem = createTitleItem(context.getString(R.string.main_menu_buttons_selected, 0, maxSelectedItems))

    private val touchMoveCallback = object : ItemTouchHelper.Callback() {
        // Keeps the raise animation from restarting on every draw frame of one drag; clearView
        // resets it.
        private var elevated = false

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val position = viewHolder.adapterPosition
            val selectedItemsCount = getGroupItemCount(GROUP_SELECTED_INDEX)
            // Only selected buttons can be dragged, and only when there are at least two. With 3
            // selected, positions 1 to 3 get vertical flags and every other position gets 0, which
            // disables both drag and swipe.
            return if (selectedItemsCount > 1 && position in GROUP_SELECTED_INDEX..selectedItemsCount)
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            else 0
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // Position 0 is never accepted as either end of a move. A reorder keeps the count
            // unchanged, so a full selection reports ready again.
            return if (from != 0 && to != 0) {
                moveItem(from, to)
                if (getGroupItemCount(GROUP_SELECTED_INDEX) == maxSelectedItems) {
                    listener?.onReadyChanged(true)
                }
                true
            } else {
                false
            }
        }

        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = current.adapterPosition
            val to = target.adapterPosition
            val selectedItemsCount = getGroupItemCount(GROUP_SELECTED_INDEX)
            // Limits drops to the same range that getMovementFlags allows, so a button cannot land
            // outside the selected positions.
            return from in GROUP_SELECTED_INDEX..selectedItemsCount &&
                to in GROUP_SELECTED_INDEX..selectedItemsCount
        }

        // Dragging is started by hand from the touch listener in onViewAttachedToWindow.
        override fun isLongPressDragEnabled() = false

        // Left empty because getMovementFlags never grants swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun onChildDrawOver(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            if (isCurrentlyActive && !elevated) {
                animateElevation(viewHolder.itemView, true)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Runs when a drag ends or is cancelled, lowering the view to zero translationZ and
            // clearing the elevated flag.
            animateElevation(viewHolder.itemView, false)
        }

        private fun animateElevation(view: View, elevate: Boolean) {
            // Animates translationZ to 8 or 0 over 200 ms; the flag changes at once, not when the
            // animation finishes.
            view.animate()
                .translationZ(if (elevate) 8f else 0f)
                .setDuration(200)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            elevated = elevate
        }
    }

    private val touchMoveHelper = ItemTouchHelper(touchMoveCallback)

    /**
     * Groups are added in index order, so they line up with the GROUP_ constants; each starts with
     * an empty secondary list that the set and select methods fill.
     */
    init {
        addGroup(
            ItemsGroup.Builder()
                .setSecondaryItems(mutableListOf())
                .addPrimaryItem(titleItem)
                .build()
        )
        addGroup(
            ItemsGroup.Builder()
                .setSecondaryItems(mutableListOf())
                .addPrimaryItem(titleItem)
                .build()
        )
        addGroup(
            ItemsGroup.Builder()
                .setSecondaryItems(mutableListOf())
                .addPrimaryItem(createTitleItem(context.getString(R.string.main_menu_buttons_more_services)))
                .build()
        )
    }

    private fun createTitleItem(text: String) = HeadlineItem2(text)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Binds the drag callback to the list that startDrag in onViewAttachedToWindow acts on.
        touchMoveHelper.attachToRecyclerView(recyclerView)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is MainMenuButtonsItem.MainMenuButtonsHolder) {
            // Every touch-down on a button starts a drag, which goes ahead only if
            // getMovementFlags grants flags for that position. Returning false leaves the event to
            // the view's own handling.
            holder.holder.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchMoveHelper.startDrag(holder)
                }
                false
            }
        }
    }

    private fun refreshTitle() {
        val count = getGroupItemCount(GROUP_SELECTED_INDEX)
        titleItem.setText(context.getString(R.string.main_menu_buttons_selected, count, maxSelectedItems))
        // The title position comes from the separator group size: with 0 items the change is
        // notified at 0, with 1 item at 2.
        val titlePosition = getGroupItemCount(GROUP_SEPARATOR_INDEX)
        notifyItemChanged(if (titlePosition > 0) titlePosition + 1 else 0)

        // The separator item is shown only while nothing is selected
        when {
            // A count of 0 adds the separator only when it is absent, so it is never duplicated;
            // any other count removes it if present.
            count == 0 -> if (getGroupItemCount(GROUP_SEPARATOR_INDEX) == 0) appendItem(GROUP_SEPARATOR_INDEX, separatorItem)
            getGroupItemCount(GROUP_SEPARATOR_INDEX) > 0 -> removeItem(GROUP_SEPARATOR_INDEX, separatorItem)
        }
    }

    private fun updateSelectionState() {
        // Only the boundary counts act. Reaching 3 disables all unselected buttons and reports
        // ready; dropping to 2 re-enables them and reports not ready; counts of 0 or 1 change
        // nothing.
        when {
            getGroupItemCount(GROUP_SELECTED_INDEX) == maxSelectedItems -> {
                getGroupItems(GROUP_UNSELECTED_INDEX).forEach {
                    (it as MainMenuButtonsItem).setEnabled(false)
                }
                listener?.onReadyChanged(true)
                notifyGroupChanged(GROUP_UNSELECTED_INDEX)
            }

            getGroupItemCount(GROUP_SELECTED_INDEX) == maxSelectedItems - 1 -> {
                getGroupItems(GROUP_UNSELECTED_INDEX).forEach {
                    (it as MainMenuButtonsItem).setEnabled(true)
                }
                listener?.onReadyChanged(false)
                notifyGroupChanged(GROUP_UNSELECTED_INDEX)
            }
        }
    }

    /**
     * Replaces the selected group in the given order. Readiness is reported directly, not through
     * updateSelectionState, so unselected buttons keep their enabled state until a later call
     * updates it.
     */
    fun setSelectedItems(items: List<MainMenuButtonsItem>) {
        items.forEach { it.setSelected(true) }
        getGroupItems(GROUP_SELECTED_INDEX).forEach {
            removeItem(GROUP_SELECTED_INDEX, it)
        }
        items.forEach {
            appendItem(GROUP_SELECTED_INDEX, it)
        }
        refreshTitle()
        listener?.onReadyChanged(items.size == maxSelectedItems)
    }

    /**
     * Replaces the unselected group and then applies updateSelectionState against the current
     * selected count. Called after setSelectedItems with 3 items, it leaves every new button
     * disabled.
     */
    fun setUnselectedItems(items: List<MainMenuButtonsItem>) {

        getGroupItems(GROUP_UNSELECTED_INDEX).forEach {
            removeItem(GROUP_UNSELECTED_INDEX, it)
        }
        items.forEach {
            appendItem(GROUP_UNSELECTED_INDEX, it)
        }
        updateSelectionState()
    }

    fun selectItem(item: MainMenuButtonsItem) {
        // When the selection is already full, the item stays where it is, but the title and the
        // enabled states are still refreshed.
        if (getGroupItemCount(GROUP_SELECTED_INDEX) < maxSelectedItems) {
            item.setSelected(true)
            item.setEnabled(true)
            removeItem(GROUP_UNSELECTED_INDEX, item)
            appendItem(GROUP_SELECTED_INDEX, item)
        }
        refreshTitle()
        updateSelectionState()
    }

    fun deselectItem(item: MainMenuButtonsItem) {
        item.setSelected(false)
        removeItem(GROUP_SELECTED_INDEX, item)
        // Deselected buttons go to the top of the unselected group, not back to their former
        // place.
        insertItem(GROUP_UNSELECTED_INDEX, 0, item)
        refreshTitle()
        updateSelectionState()
    }

    fun getSelectedItems() = getGroupItems(GROUP_SELECTED_INDEX).map { it as MainMenuButtonsItem }

    companion object {
        /**
         * The drag checks also use these indices as adapter positions: GROUP_SELECTED_INDEX is the
         * first draggable position.
         */
        private const val GROUP_SEPARATOR_INDEX = 0
        private const val GROUP_SELECTED_INDEX = 1
        private const val GROUP_UNSELECTED_INDEX = 2
    }
}
