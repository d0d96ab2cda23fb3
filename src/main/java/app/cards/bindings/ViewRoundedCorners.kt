/*
 * Clips the view to a rounded rectangle of the given radius, sized from its current width and
 * height each time the outline is requested.
 */
package app.cards.bindings

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal fun View.setRoundedOutline(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view != null && outline != null) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
    clipToOutline = true
}
