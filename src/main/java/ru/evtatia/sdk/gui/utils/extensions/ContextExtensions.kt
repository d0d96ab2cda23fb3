@file:JvmName("ContextExtensions")

package ru.evtatia.sdk.gui.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/**
 * Resolves the theme attribute [attr] of this context, following references to their final value.
 */
private fun Context.resolveAttribute(@AttrRes attr: Int): TypedValue =
    TypedValue().also { theme.resolveAttribute(attr, it, true) }

/**
 * Colour the theme attribute [attr] points at. An attribute that refers to a colour resource (or a
 * colour state list) gives that resource's default colour; a plain colour value is returned as is.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = resolveAttribute(attr)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** Same as [resolveColor] (shrunk name). */
@ColorInt
fun Context.e(@AttrRes attr: Int): Int = resolveColor(attr)

/**
 * Id of the resource (font, drawable, style…) the theme attribute [attr] refers to, or 0 when it
 * refers to none.
 */
fun Context.resolveResourceId(@AttrRes attr: Int): Int = resolveAttribute(attr).resourceId

/** Same as [resolveResourceId] (shrunk name). */
fun Context.f(@AttrRes attr: Int): Int = resolveResourceId(attr)

/**
 * Drawable the theme attribute [attr] of [context] refers to, or null when it refers to none.
 */
fun getDrawableFromAttr(context: Context, @AttrRes attr: Int): Drawable? =
    context.resolveResourceId(attr).takeIf { it != 0 }?.let { AppCompatResources.getDrawable(context, it) }

/**
 * Converts [dp] density-independent pixels to whole pixels of this context's screen.
 */
@Px
fun Context.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * Converts [dp] density-independent pixels to pixels of this context's screen.
 */
fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/** Same as [dpToPx] (shrunk name). */
@Px
fun Context.b(dp: Int): Int = dpToPx(dp)

/**
 * Height of a system bar dimension named [name] in the platform resources, 0 when the platform has
 * none.
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
private fun Context.systemDimension(name: String): Int {
    val resId = resources.getIdentifier(name, "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}

/**
 * Height of the status bar in pixels, 0 when the platform defines none.
 */
@Px
fun Context.getStatusBarHeight(): Int = systemDimension("status_bar_height")

/** Same as [getStatusBarHeight] (shrunk name). */
@Px
fun Context.d(): Int = getStatusBarHeight()

/**
 * Height of the navigation bar in pixels, 0 when the platform defines none.
 */
@Px
fun Context.getNavigationBarHeight(): Int = systemDimension("navigation_bar_height")
