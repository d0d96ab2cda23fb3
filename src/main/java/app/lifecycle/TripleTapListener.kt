/*
 * Counts touch-downs and calls onTripleTap on each third one; a 500 ms main-looper timer clears
 * the count.
 */
package app.lifecycle

import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent

/** Fires [onTripleTap] when the user taps three times; resets the count after 500 ms. */
internal class TripleTapListener(private val onTripleTap: () -> Unit) :
    GestureDetector.SimpleOnGestureListener() {

    private var tapCount = 0
    private val resetDelayMs = 500L

    override fun onDown(e: MotionEvent): Boolean {
        // The first two downs schedule a reset and return false; the third clears the count at
        // once and returns true.
        return if (++tapCount == 3) {
            tapCount = 0
            onTripleTap()
            true
        } else {
            scheduleReset()
            false
        }
    }

    private fun scheduleReset() {
        Handler(Looper.getMainLooper()).postDelayed({ tapCount = 0 }, resetDelayMs)
    }
}
