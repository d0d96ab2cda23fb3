/*
 * Supplies a view and a padding flag to Coil's ViewSizeResolver, which does the measuring.
 */
package app.size

import android.view.View
import coil.size.ViewSizeResolver

class ViewBoundSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T> {

    /**
     * Equality needs both the same view and the same padding flag.
     */
    override fun equals(other: Any?) = this === other ||
            other is ViewBoundSizeResolver<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding

    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()
}
