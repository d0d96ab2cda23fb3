package app.lifecycle

import android.view.GestureDetector
import android.view.View

/**
 * Detects three consecutive taps on [View] within 500 ms and calls [onTripleTap].
 * Single and double taps are not consumed.
 */
fun View.attachTripleTap(onTripleTap: () -> Unit) {
    // The listener returns true only on the third tap, so earlier touches are left to the view.
    val detector = GestureDetector(context, TripleTapListener(onTripleTap))
    // Replaces any touch listener already set on this view.
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
