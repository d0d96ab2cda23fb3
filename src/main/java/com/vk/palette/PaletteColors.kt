package com.vk.palette

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Colors of the SDK palette.
 *
 * A palette id is either a theme attribute (`R.attr.*`, resolved against the context's theme)
 * or a color resource (`R.color.*`, read directly). The calls without a context use the context
 * given to [init]; [registry] tells its listeners when that context changes.
 */
object PaletteColors {

    /**
     * Listeners to be told when the palette's context changes.
     */
    val registry = PaletteRegistry()

    @Volatile
    private var appContext: Context? = null

    /**
     * Sets the context whose theme the calls without a context resolve against, and tells the
     * registered listeners.
     */
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        registry.notifyPaletteChanged()
    }

    private fun requireAppContext(): Context =
        checkNotNull(appContext) { "PaletteColors.init was not called" }

    /**
     * Color of palette id [colorId] in [context].
     */
    @ColorInt
    fun resolveColor(context: Context, colorId: Int): Int {
        return if (isAttribute(context, colorId)) {
            val value = TypedValue()
            check(context.theme.resolveAttribute(colorId, value, true)) {
                "Attribute ${context.resources.getResourceEntryName(colorId)} is not set in the theme"
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                value.data
            } else {
                ContextCompat.getColor(context, value.resourceId)
            }
        } else {
            ContextCompat.getColor(context, colorId)
        }
    }

    /**
     * Color of palette id [colorId] in the context given to [init].
     */
    @ColorInt
    fun resolveColor(colorId: Int): Int = resolveColor(requireAppContext(), colorId)

    /**
     * Same as [resolveColor].
     */
    @ColorInt
    fun getColor(context: Context, colorId: Int): Int = resolveColor(context, colorId)

    /**
     * Same as [resolveColor] without a context.
     */
    @ColorInt
    fun getColor(colorId: Int): Int = resolveColor(colorId)

    /**
     * Drawable [drawableRes] of [context], or null when it doesn't resolve.
     */
    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    /**
     * A copy of drawable [drawableRes] tinted with the color of palette id [colorId], or null
     * when the drawable doesn't resolve.
     */
    fun getTintedDrawable(context: Context, @DrawableRes drawableRes: Int, colorId: Int): Drawable? {
        val drawable = getDrawable(context, drawableRes) ?: return null
        return DrawableCompat.wrap(drawable.mutate()).also {
            DrawableCompat.setTint(it, resolveColor(context, colorId))
        }
    }

    /**
     * Sets the text color of [textView] to the color of palette id [colorId].
     */
    fun applyTextColor(textView: TextView, colorId: Int) {
        textView.setTextColor(resolveColor(textView.context, colorId))
    }

    @SuppressLint("DiscouragedApi")
    private fun isAttribute(context: Context, id: Int): Boolean {
        return context.resources.getResourceTypeName(id) == "attr"
    }
}
