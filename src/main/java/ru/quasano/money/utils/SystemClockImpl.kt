package ru.quasano.money.utils

/**
 * Backed by System.currentTimeMillis, which follows the wall clock and may jump when it is
 * changed.
 */
internal class SystemClockImpl : Clock2 {
    override fun currentTimeMillis() = System.currentTimeMillis()
}
