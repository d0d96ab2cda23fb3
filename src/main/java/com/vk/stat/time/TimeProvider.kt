/*
 * A single-method contract for reading the current time in milliseconds, which a lambda can
 * implement.
 */
package com.vk.stat.time

fun interface TimeProvider {

    fun currentTimeMillis(): Long
}
