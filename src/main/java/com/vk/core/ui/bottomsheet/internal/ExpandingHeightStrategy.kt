/*
 * Converts content height into the sheet offsets that HeightStrategy.applyHeights stores: the max
 * result is the gap left above the sheet at full expansion, and the snap result is an intermediate
 * resting offset. Content height is availableHeight minus unusedHeight, clamped between a minimum
 * and the full available height.
 */
package com.vk.core.ui.bottomsheet.internal

import com.vk.core.util.Screen

/**
 * Strategy that expands the sheet using minimum heights and ratios.
 */
class ExpandingHeightStrategy @JvmOverloads constructor(
    private val animateLayoutChanges: Boolean = true,
    private val continueSettlingIfContentHeightChanges: Boolean = false,
    private val defaultMinExpandedHeight: Int = DEFAULT_MIN_EXPANDED_HEIGHT
) : HeightStrategy() {

    private var fixedHeight = 0
    private var minExpandedRatio = 0f
    private var settledRatio = DEFAULT_EXPANDED_RATIO

    override fun isAnimateLayoutChanges(): Boolean = animateLayoutChanges

    override fun isContinueSettling(): Boolean = continueSettlingIfContentHeightChanges

    override fun computeMaxHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        var expanded = availableHeight - unusedHeight
        val minHeight = if (minExpandedRatio > 0f && minExpandedRatio < 1f) {
            (availableHeight * minExpandedRatio).toInt()
        } else {
            defaultMinExpandedHeight
        }

        // With availableHeight 1000 and a minimum of 300: unusedHeight 400 gives 600 and offset
        // 400; unusedHeight 800 gives 200, raised to 300; unusedHeight 50 gives 950, above 900, so
        // the sheet takes 1000 and the offset is 0.
        expanded = when {
            fixedHeight > 0 -> fixedHeight
            expanded < minHeight -> minHeight
            expanded > availableHeight * MAX_EXPANDED_RATIO -> availableHeight
            else -> expanded
        }

        return availableHeight - expanded
    }

    override fun computeSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        val expanded = availableHeight - unusedHeight
        // Only content taller than 90% gets a snap point, e.g. 777 for 1000; applyHeights passes
        // parentHeight here as availableHeight.
        return if (expanded > availableHeight * MAX_EXPANDED_RATIO) {
            (availableHeight * settledRatio).toInt()
        } else {
            0
        }
    }

    companion object {
        private val DEFAULT_MIN_EXPANDED_HEIGHT = Screen.toPixels(254)
        private const val MAX_EXPANDED_RATIO = 0.9f
        private const val DEFAULT_EXPANDED_RATIO = 0.777f
    }
}
