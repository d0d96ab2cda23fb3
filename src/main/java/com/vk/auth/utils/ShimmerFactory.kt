/*
 * Creates a shimmer with fixed timing, easing and intensity, where only the base and highlight
 * colors vary per call. The shimmer does not start by itself, so the caller must start it.
 */
package com.vk.auth.utils

import androidx.annotation.ColorInt
import com.vk.core.interpolators.BezierInterpolator
import com.vk.superapp.ui.shimmer.Shimmer

object ShimmerFactory {

    /**
     * A single instance is shared as the easing curve for every shimmer this factory builds.
     */
    private val shimmerInterpolator = BezierInterpolator(0.4f, 0f, 0.2f, 1f)

    fun createShimmer(@ColorInt baseColor: Int, @ColorInt highlightColor: Int): Shimmer = Shimmer.Builder()
            .setAutoStart(false)
            .setTilt(0f)
            .setBaseColor(baseColor)
            .setHighlightColor(highlightColor)
            .setIntensity(0.08f)
            .setDropoff(1f)
            .setDuration(1200L)
            .setRepeatDelay(800L)
            .setInterpolator(shimmerInterpolator)
            .build()

}
