package app.size

import android.view.View
import coil.size.ViewSizeResolver

/**
 * Return a [ViewSizeResolver] for [view].
 *
 * @param view The view to measure.
 * @param subtractPadding Whether the view's padding is subtracted from its size.
 */
@JvmName("create")
@JvmOverloads
fun <T : View> create(view: T, subtractPadding: Boolean = true): ViewSizeResolver<T> {
    // Padding is subtracted by default, and JvmOverloads gives Java callers a one-argument
    // overload.
    return ViewBoundSizeResolver(view, subtractPadding)
}
