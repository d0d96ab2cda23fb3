package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Static forms of the context helpers under their shrunk names.
 */
object ContextHelpers {

    /**
     * Height of the status bar (see [Context.getStatusBarHeight]).
     */
    @JvmStatic
    @Px
    fun d(context: Context): Int = context.d()

    /**
     * Colour the theme attribute [attr] points at (see [Context.resolveColor]).
     */
    @JvmStatic
    @ColorInt
    fun e(context: Context, @AttrRes attr: Int): Int = context.e(attr)

    /**
     * Id of the resource the theme attribute [attr] refers to (see [Context.resolveResourceId]).
     */
    @JvmStatic
    fun f(context: Context, @AttrRes attr: Int): Int = context.f(attr)
}
