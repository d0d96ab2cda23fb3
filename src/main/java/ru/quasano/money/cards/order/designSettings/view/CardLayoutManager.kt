/*
 * Lays out items horizontally and scales each child by its distance from the center, from 1 down
 * to 0.9. It also gives the first and last items centerOffset through setMargins2 so they can
 * reach the middle, and snaps back to the start when items first appear or their count shrinks.
 */
package ru.quasano.money.cards.order.designSettings.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cards.ui.getWindowWidth
import cards.ui.isFirstIndex
import cards.ui.isLastIndex
import cards.ui.setMargins2
import kotlin.math.abs

class CardLayoutManager(
    context: Context
) : LinearLayoutManager(context) {

    private val windowWidth: Int = context.getWindowWidth()
    /**
     * Holds the itemCount seen at the previous layout pass, despite its name.
     */
    private var prevChildCount: Int = 0

    init {
        orientation = HORIZONTAL
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // A zero scroll only reapplies scale and margins to the freshly laid-out children.
        scrollHorizontallyBy(0, recycler, state)

        // Because && binds first, this reads as (first items arrived) or (count shrank).
        if (prevChildCount == 0 && itemCount != 0 || prevChildCount > itemCount) {
            Handler(Looper.getMainLooper()).post {
                // Posted so it runs after this layout pass; the huge negative distance scrolls as
                // far left as the content allows.
                scrollHorizontallyBy(-Integer.MAX_VALUE, recycler, state)
            }
        }
        prevChildCount = itemCount
    }

    override fun scrollHorizontallyBy(dx0: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val viewCenterX = width / 2f

        // Sets the view scale based on their horizontal center distance with the center
        // of the window horizontally. The bigger distance to center results in the
        // smaller scale ratio.
        val maxDistanceCenter = 0.9f * viewCenterX
        val startScaleFactor = 1f
        val endScaleFactor = 0.9f

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            if (child != null) {
                val childCenterX = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
                val distanceCenter = Math.min(maxDistanceCenter, abs(viewCenterX - childCenterX))
                // With width 1000, viewCenterX is 500 and maxDistanceCenter 450; a child centered
                // at 275 is 225 away, so dScale is -0.05 and scale 0.95.
                val dScale = (endScaleFactor - startScaleFactor) * distanceCenter / maxDistanceCenter
                val scale = startScaleFactor + dScale

                child.scaleX = scale
                child.scaleY = scale

                val childPosition = getPosition(child)
                val centerOffset = computeCenterOffset(child)
                // The first item gets centerOffset as setMargins2's first argument, the last item
                // as its third.
                if (isFirstIndex(childPosition)) {
                    child.setMargins2(centerOffset, 0, 0, 0)
                } else if (isLastIndex(childPosition, itemCount)) {
                    child.setMargins2(0, 0, centerOffset, 0)
                }
            }
        }
        return super.scrollHorizontallyBy(dx0, recycler, state)
    }

    private fun computeCenterOffset(view: View): Int {
        // With a 1080-pixel window and an 800-pixel child, the offset is 140.
        return (windowWidth - view.width) / 2
    }
}
