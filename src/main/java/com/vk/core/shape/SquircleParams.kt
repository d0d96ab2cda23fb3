/*
 * Pairs a radius and curvature, compared by value, as a cache key.
 */
package com.vk.core.shape

internal data class SquircleParams(
    val radius: Int,
    val curvature: Double
) {
    override fun toString(): String = "FullSquircleParams(radius=$radius, curvature=$curvature)"
}
