package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.StyleableRes

/**
 * Static forms of the typed array helpers under their shrunk names.
 */
object TypedArrayHelpers {

    /**
     * Drawable of the attribute at [index] (see [TypedArray.getDrawable]).
     */
    @JvmStatic
    fun a(typedArray: TypedArray, context: Context, @StyleableRes index: Int): Drawable? =
        typedArray.getDrawable(context, index)
}
