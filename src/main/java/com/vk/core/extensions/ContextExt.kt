@file:JvmName("ContextExtKt")

package com.vk.core.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.vk.palette.PaletteColors

/**
 * The activity this context belongs to (unwrapping context wrappers), or null when there is none.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The fragment activity this context belongs to, or null when it belongs to none.
 */
fun Context.asFragmentActivity(): FragmentActivity? = findActivity() as? FragmentActivity

/**
 * The color of palette id [colorId] (a theme attribute or a color resource) in this context.
 */
@ColorInt
fun Context.resolveColor(colorId: Int): Int = PaletteColors.resolveColor(this, colorId)

/**
 * The color theme attribute [attr] resolves to in this context.
 */
@ColorInt
fun Context.getAttrColor(@AttrRes attr: Int): Int = PaletteColors.resolveColor(this, attr)

/**
 * Drawable [drawableRes], or null when it doesn't resolve.
 */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)

/**
 * A copy of drawable [drawableRes] tinted with the color of palette id [colorId].
 */
fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, colorId: Int): Drawable? =
    PaletteColors.getTintedDrawable(this, drawableRes, colorId)

/**
 * The color of resource [colorRes] in this context's theme.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * The font of resource [fontRes], or null when it can't be loaded.
 */
fun Context.getFontCompat(@FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(this, fontRes)

/**
 * Dimension [dimenRes] in whole pixels.
 */
fun Context.pixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/**
 * Plural [pluralRes] for [count], with [count] put into it.
 */
fun Context.getQuantityString(@PluralsRes pluralRes: Int, count: Int): String =
    resources.getQuantityString(pluralRes, count, count)

/**
 * Starts the activity of [intent]; from a context that is no activity it starts in a new task.
 *
 * @return false when no activity handles the intent
 */
fun Context.launchActivity(intent: Intent): Boolean {
    if (findActivity() == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
