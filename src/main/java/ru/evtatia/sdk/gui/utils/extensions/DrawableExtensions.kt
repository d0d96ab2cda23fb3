@file:JvmName("DrawableExtensions")

package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints the drawable with [color] and returns it. The drawable is mutated first, so other users of
 * the same resource keep their own colour.
 */
fun Drawable.tint(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, color) }

/** Same as [tint] (shrunk name). */
fun Drawable.a(@ColorInt color: Int): Drawable = tint(color)

/**
 * Shows the drawable resource [resId] in the image view, tinted with the theme's control colour.
 */
fun ImageView.setIconWithTint(context: Context, @DrawableRes resId: Int) {
    setImageDrawable(AppCompatResources.getDrawable(context, resId)?.tint(context.resolveColor(AppCompatR.attr.colorControlNormal)))
}

/** Same as [setIconWithTint] (shrunk name). */
fun ImageView.a(context: Context, @DrawableRes resId: Int) = setIconWithTint(context, resId)

/** Same as [applyText] (shrunk name). */
fun TextView.a(text: CharSequence?) = applyText(text)

/**
 * Shows [drawable] in the image view. A null drawable clears the image.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageView.setDrawable(context: Context, drawable: Drawable?) {
    setImageDrawable(drawable)
}
