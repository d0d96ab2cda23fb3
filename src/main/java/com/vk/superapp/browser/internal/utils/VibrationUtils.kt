package com.vk.superapp.browser.internal.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Plays the haptic patterns the mini app bridge asks for (taptic impact, notification and
 * selection feedback).
 */
internal class VibrationUtils {

    /**
     * Timings alternate off and on durations in milliseconds, starting with a zero delay.
     */
    enum class VibrationPattern(val timings: LongArray) {
        Light(longArrayOf(0, 10)),
        Medium(longArrayOf(0, 20)),
        Heavy(longArrayOf(0, 40)),
        Success(longArrayOf(0, 20, 60, 20)),
        Warning(longArrayOf(0, 30, 80, 30)),
        Error(longArrayOf(0, 40, 60, 40, 60, 40)),
        Selection(longArrayOf(0, 5))
    }

    /**
     * Returns false when the device has no vibrator, true once the pattern was started.
     */
    fun vibrate(context: Context, pattern: VibrationPattern): Boolean {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator == null || !vibrator.hasVibrator()) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern.timings, -1))
        } else {
            // A repeat index of -1 plays the pattern once.
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern.timings, -1)
        }
        return true
    }
}
