package com.vk.core.ui.bottomsheet.internal

import android.view.View

/**
 * Strategy that derives the max height from the measured height of the provided [view].
 */
class MeasuredHeightStrategy(
    private val view: View
) : HeightStrategy() {

    override fun computeMaxHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        var measured = view.measuredHeight
        // A zero height is taken to mean the view has not been measured yet.
        if (measured == 0) {
            // Measuring at the parent width with unconstrained height gives the content's natural height.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            measured = view.measuredHeight
        }
        // May be negative when the view is taller than available; applyHeights clamps it to 0.
        return availableHeight - measured
    }

    override fun computeSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // Zero snap height; the sheet has no intermediate snap position.
        return 0
    }
}
