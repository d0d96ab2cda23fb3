/*
 * Small layout helpers: the width of the default display in pixels, checks for the first and last
 * positions in a list, and setting all four margins on a view.
 */
package cards.ui

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

fun Context.getWindowWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.x
}

fun isFirstIndex(index: Int) =
    index == 0
/**
 * With count 0 this compares against -1, so no valid index is last.
 */
fun isLastIndex(index: Int, count: Int) =
    index == count - 1

/**
 * Does nothing when the layout params are null or are not margin params.
 */
fun View.setMargins2(l: Int, t: Int, r: Int, b: Int) {
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(l, t, r, b)
    }
}
