/*
 * Immutable three-float sensor vector; toArray gives x, y and z in the order SensorManager
 * expects.
 */
package com.vk.superapp.browser.utils.sensor

import kotlin.math.pow
import kotlin.math.sqrt

data class Vector3D(
    val x: Float,
    val y: Float,
    val z: Float,
) {
    private val magnitude = sqrt(x.pow(2) + y.pow(2) + z.pow(2))

    fun toArray(): FloatArray = floatArrayOf(x, y, z)
}
