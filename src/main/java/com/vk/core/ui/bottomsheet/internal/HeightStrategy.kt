package com.vk.core.ui.bottomsheet.internal

import kotlin.math.max

/**
 * Strategy that computes bottom sheet max and snap heights.
 */
abstract class HeightStrategy {

    /**
     * Applies calculated heights to the provided [params] instance.
     */
    fun applyHeights(
        unusedHeight: Int,
        availableHeight: Int,
        parentHeight: Int,
        parentWidth: Int,
        params: HeightParams
    ) {
        // Clamped so a strategy returning a negative max never reaches params.
        params.maxHeight = max(
            0,
            computeMaxHeight(unusedHeight, availableHeight, parentWidth)
        )
        // Snap height receives parentHeight, not availableHeight, and is not clamped.
        params.snapHeight = computeSnapHeight(
            unusedHeight,
            parentHeight,
            parentWidth
        )
    }

    protected abstract fun computeMaxHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int

    protected abstract fun computeSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int

    open fun isAnimateLayoutChanges(): Boolean = false

    open fun isContinueSettling(): Boolean = false

    /**
     * Reusable container for max/snap heights produced by [applyHeights].
     */
    open class HeightParams @JvmOverloads constructor(
        var snapHeight: Int = 0,
        var maxHeight: Int = 0
    )
}
