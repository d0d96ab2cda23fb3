/*
 * Wraps doClick in a ThrottledClickListener with the given interval, which defaults to 500 ms, and
 * replaces any earlier click listener.
 */
package common.extensions

import android.view.View
import app.util3.ThrottledClickListener

fun View.setThrottledClick(intervalMillis: Long = 500, doClick: (View) -> Unit) {
    setOnClickListener(
        ThrottledClickListener(
            intervalMillis,
            doClick
        )
    )
}
