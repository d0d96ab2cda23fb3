/*
 * Adds the currently shown drawable to the image target callbacks.
 */
package action.dispatch

import android.graphics.drawable.Drawable
import coil.target.Target as TargetCallbacks

interface DrawableTarget : TargetCallbacks {

    val drawable: Drawable
}
