package ru.evtatia.sdk.gui.drawable

import android.graphics.drawable.Drawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat

/**
 * A drawable that draws [drawable] in its own bounds and passes state, alpha, tint and colour
 * filter on to it. Subclasses change how the wrapped drawable is drawn.
 */
open class WrappedDrawable(drawable: Drawable) : DrawableWrapperCompat(drawable)
