package com.vk.core.shape

import android.graphics.Path
import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.sign

/**
 * Holds up to 10 paths keyed by radius and curvature; a miss builds the path through create.
 */
private val pathCache = SquirclePathCache()

@Suppress("KotlinConstantConditions")
fun fillSquirclePath(dstPath: Path, radius: Int, curvature: Double) {
    val params = SquircleParams(radius, curvature)
    // The LruCache get calls create on a miss, so the right-hand fallback runs only if create
    // returns null.
    val path = pathCache[params] ?: createSquirclePath(radius, curvature)
    // The cached path is copied into dstPath, so callers may change their path without touching
    // the cached one.
    dstPath.set(path)
}

@Suppress("KotlinConstantConditions")
fun createSquirclePath(radius: Int, curvature: Double): Path {
    val dstPath = Path()
    // A zero or negative radius gives an empty path, and the loops below never run.
    if (radius <= 0) {
        return dstPath
    }

    // | x | ^ curvature + | y | ^ curvature = radius ^ curvature

    val radiusAt = radius.toDouble()
    val pow = radiusAt.pow(curvature) // radius ^ curvature

    val startX = -radius // Left corner of superellipse
    val maxX = radius // Right corner of superellipse

    var x = startX.toDouble()
    var yAbs: Double
    var ySign: Double
    var isLastPoint = false
    // Step in pixels grows with the radius, clamped to 0.2..1.0; radius 40 gives 0.5, radius 200
    // gives 1.0.
    val step = (radiusAt / 80).coerceIn(0.2, 1.0) // Dynamic curve step by radius

    dstPath.moveTo(startX.toFloat(), 0f) // Set path to left superellipse corner

    // First half: from left corner to right corner
    while (true) {

        // |y| ^ curvature = radius ^ curvature - |x| ^ curvature
        yAbs = pow - x.absoluteValue.pow(curvature)
        ySign = yAbs.sign

        // The root is taken of |yAbs|, which keeps the root off negative numbers; the sign is put
        // back after.
        val y = ySign * yAbs.absoluteValue.nthRoot(curvature)

        dstPath.lineTo(x.toFloat(), y.toFloat())

        if (isLastPoint) {
            break
        }
        x += step.coerceIn(0.2, 1.0) // Dynamic curve step by radius
        // Landing exactly on the right corner makes both halves meet at y = 0.
        if (x >= maxX) {
            x = maxX.toDouble() // Clamp to right corner
            isLastPoint = true
        }
    }

    // Second half: from right corner back to left corner
    x = maxX.toDouble()
    isLastPoint = false
    while (true) {
        yAbs = pow - x.absoluteValue.pow(curvature)
        // Negating the sign traces the mirror half, so the two halves form one closed outline.
        ySign = (-(yAbs.sign)) // Reflect y to the other side

        val y = ySign * yAbs.absoluteValue.nthRoot(curvature)

        dstPath.lineTo(x.toFloat(), y.toFloat())

        if (isLastPoint) {
            break
        }
        x -= step.coerceIn(0.2, 1.0) // Dynamic curve step by radius
        // Clamping to the left corner ends the outline where moveTo started it.
        if (x <= -radius) { // Check for reaching left superellipse corner
            x = startX.toDouble()
            isLastPoint = true
        }
    }

    dstPath.close()
    // The shape is built around the origin in -radius..radius, and the offset moves it to
    // 0..2*radius.
    dstPath.offset(radius.toFloat(), radius.toFloat())
    return dstPath
}

/**
 * Get n-th root of current double
 *
 * @param n Root degree
 */
fun Double.nthRoot(n: Double): Double =
    pow(1.0.div(n))
