package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Static forms of the context helpers, for callers that reach them through the class name. Every
 * colour here is the colour the theme attribute points at (see [Context.resolveColor]).
 */
object ContextExtensions {

    @JvmStatic
    @ColorInt
    fun colorAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun getColorAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun getColorByAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun getThemedColor(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    @JvmStatic
    @ColorInt
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = context.resolveColor(attr)

    /**
     * Id of the resource the theme attribute [attr] refers to, 0 when none.
     */
    @JvmStatic
    fun resolveResourceId(context: Context, @AttrRes attr: Int): Int = context.resolveResourceId(attr)

    /**
     * Same as [resolveResourceId].
     */
    @JvmStatic
    fun getAttrResId(context: Context, @AttrRes attr: Int): Int = context.resolveResourceId(attr)

    /**
     * [dp] density-independent pixels in whole pixels.
     */
    @JvmStatic
    @Px
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    /**
     * [dp] density-independent pixels in pixels.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)
}
