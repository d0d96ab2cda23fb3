package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.StyleableRes

/**
 * Resource look-ups that need a context, for callers that reach them through the class name.
 */
object AppContextProvider {

    /**
     * Drawable of the attribute at [index] of [typedArray] (see [TypedArray.getDrawable]).
     */
    @JvmStatic
    fun getDrawableCompat(typedArray: TypedArray, context: Context, @StyleableRes index: Int): Drawable? =
        typedArray.getDrawable(context, index)
}
