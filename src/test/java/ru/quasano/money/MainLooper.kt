package ru.quasano.money

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, where the runtimes render, until there is something to read or 10 s are up. */
fun <T> next(read: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing within 10 s")
}
