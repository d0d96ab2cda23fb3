/*
 * Extension helpers that vibrate the device with one of three fixed patterns through the system
 * Vibrator, doing nothing when no vibrator is present.
 */
package ru.quasano.money.utils

import android.content.Context
import android.os.Vibrator

/**
 * Values alternate off and on times in milliseconds: wait 0, vibrate 100, pause 100, vibrate 100.
 */
private val shortPattern = longArrayOf(0, 100, 100, 100)
private val tickPattern = longArrayOf(0, 50, 30, 50)
private val longPattern = longArrayOf(0, 250)

fun Context.vibrateShort() {
    vibrate(shortPattern)
}

fun Context.vibrateTick() {
    vibrate(tickPattern)
}

private fun Context.vibrate(pattern: LongArray) {
    (getSystemService("vibrator") as Vibrator?)
        ?.takeIf(Vibrator::hasVibrator)
        ?.apply {
            // A repeat index of -1 plays the pattern once without looping.
            @Suppress("DEPRECATION")
            vibrate(pattern, -1)
        }
}

fun Context.vibrateLong() {
    vibrate(longPattern)
}
