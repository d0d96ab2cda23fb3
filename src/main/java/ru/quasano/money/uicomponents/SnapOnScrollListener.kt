package ru.quasano.money.uicomponents

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import resource.ids.PositionListener

/**
 * An implementation of [RecyclerView.OnScrollListener] that reports changes
 * of the position snapped by [snapHelper] to [onSnapPositionChangeListener].
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var onSnapPositionChangeListener: PositionListener?
) : RecyclerView.OnScrollListener() {

    /**
     * Selects where the snap position is dispatched:
     * - [NOTIFY_ON_SCROLL] when the scroll state becomes
     * [RecyclerView.SCROLL_STATE_IDLE].
     * - [NOTIFY_ON_SCROLL_STATE_IDLE] on every
     * [RecyclerView.OnScrollListener.onScrolled] call.
     * [onScrollStateChanged] overwrites it on every scroll state change.
     */
    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * This starts at 0, so a first snap to position 0 is not dispatched. NO_POSITION (-1) counts
     * as a change and is dispatched.
     */
    private var lastSnapPosition: Int = 0

    /**
     * Dispatches snap position change event if there is a change in its value
     * to interested listener.
     */
    private fun dispatchSnapPosition(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        // Only changes are reported, so repeated callbacks on the same item stay silent.
        if (lastSnapPosition != snapPosition) {
            onSnapPositionChangeListener?.onPositionSelected(snapPosition)
            lastSnapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL && newState == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchSnapPosition(recyclerView)
        }
        // The idle check above runs first, so the previous mode decides that dispatch. Dragging
        // then selects dispatch on idle, and any other state selects dispatch on every onScrolled.
        behavior = if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            Behavior.NOTIFY_ON_SCROLL
        } else {
            Behavior.NOTIFY_ON_SCROLL_STATE_IDLE
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // In this mode every scroll frame compares positions, e.g. during a fling or a
        // programmatic scroll.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) {
            dispatchSnapPosition(recyclerView)
        }
    }
}
