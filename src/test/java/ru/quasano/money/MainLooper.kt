package ru.quasano.money

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, where the runtimes render, until there is something to read, for at most 1,000 rounds: ten
 * seconds, or longer on a slower machine, whose runtime threads answer later too.
 */
fun <T> next(read: () -> T?): T {
    repeat(1_000) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing within 1,000 rounds of the main looper")
}
