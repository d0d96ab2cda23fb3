/*
 * A DrawableTarget that also exposes the typed View it belongs to.
 */
package ui.drawable

import android.view.View

interface ViewTarget<T : View> : DrawableTarget {

    val view: T
}
