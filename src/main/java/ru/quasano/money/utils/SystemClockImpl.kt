/*
 * Clock backed by System.currentTimeMillis, which is wall-clock time and jumps when the device
 * time changes.
 */
package ru.quasano.money.utils

internal class SystemClockImpl : Clock {
    override fun currentTimeMillis() = System.currentTimeMillis()
}
