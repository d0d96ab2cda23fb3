/*
 * Attaches a SnapHelper and a SnapOnScrollListener to a RecyclerView, and computes which adapter
 * position is currently snapped.
 */
package ru.quasano.money.uicomponents

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import resource.ids.PositionListener

fun SnapHelper.getSnapPosition(view: RecyclerView) = computeSnapPosition(view)

fun RecyclerView.attachSnapListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: PositionListener
): SnapOnScrollListener {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener =
        SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
    return snapOnScrollListener
}

/**
 * Returns RecyclerView.NO_POSITION when the view has no layout manager or the helper finds no snap
 * view, for example on an empty list.
 */
private fun SnapHelper.computeSnapPosition(view: RecyclerView): Int {
    val lm = view.layoutManager ?: return RecyclerView.NO_POSITION
    return findSnapView(lm)?.let {
        lm.getPosition(it)
    } ?: RecyclerView.NO_POSITION
}
