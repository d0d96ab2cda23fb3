package com.vk.lists

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Visible positions of a list, whatever layout manager it uses.
 */
internal object ArgChecks {

    /**
     * The first visible adapter position, or [RecyclerView.NO_POSITION] when nothing is shown or
     * the layout manager cannot tell.
     */
    fun firstVisiblePosition(recyclerView: RecyclerView): Int =
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager ->
                layoutManager.findFirstVisibleItemPositions(null).filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: RecyclerView.NO_POSITION
            else -> RecyclerView.NO_POSITION
        }

    /**
     * The last visible adapter position, or [RecyclerView.NO_POSITION] when nothing is shown or
     * the layout manager cannot tell.
     */
    fun lastVisiblePosition(recyclerView: RecyclerView): Int =
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            else -> RecyclerView.NO_POSITION
        }
}
