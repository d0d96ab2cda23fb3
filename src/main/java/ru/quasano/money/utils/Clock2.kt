package ru.quasano.money.utils

/**
 * Source of the current time.
 */
interface Clock {
    /**
     * @return current time in milliseconds
     */
    fun currentTimeMillis(): Long
}
