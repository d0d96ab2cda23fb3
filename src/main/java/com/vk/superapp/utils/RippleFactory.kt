/*
 * Builds ripple drawables for pressed feedback and tints drawable resources. createRipple picks
 * one content layer: a rounded bitmap, a BorderDrawable, a RoundRectColorDrawable or a plain
 * rectangle. It wraps that layer in a RippleDrawable using pressedColor. A RippleMaskDrawable
 * shaped by cornerRadius bounds the ripple unless isUnbounded is set.
 */
package com.vk.superapp.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.vk.core.extensions.applyTint
import com.vk.palette.PaletteColors
import com.vk.superapp.ui.ThemeAttrs

internal object RippleFactory {

    fun createRipple(
        context: Context,
        @ColorInt fillColor: Int = Color.WHITE,
        @ColorInt pressedColor: Int = PaletteColors.getColor(context, ThemeAttrs.rippleColor),
        isUnbounded: Boolean = false,
        strokeWidth: Int = 0,
        @ColorInt strokeColor: Int = PaletteColors.getColor(context, ThemeAttrs.borderColor),
        cornerRadius: Float = 0f,
        bitmap: Bitmap? = null,
        fillCornerRadius: Float = 0f
    ): RippleDrawable = with(context) {
        // A bitmap takes precedence, then a stroke, then fillCornerRadius. For example,
        // strokeWidth 2 with fillCornerRadius 8 yields a BorderDrawable using cornerRadius, and
        // fillCornerRadius is ignored.
        val drawable = if (bitmap != null) {
            RoundedBitmapDrawableFactory.create(resources, bitmap).apply {
                if (cornerRadius > 0) {
                    this.cornerRadius = cornerRadius
                }
            }
        } else when {
            strokeWidth > 0 -> BorderDrawable(fillColor, strokeWidth, this, strokeColor, cornerRadius)
            // The radius is truncated, so 7.9f becomes 7.
            fillCornerRadius > 0f -> RoundRectColorDrawable(fillColor, fillCornerRadius.toInt())
            else -> ShapeDrawable(RectShape()).apply { paint.color = fillColor }
        }
        val radius = cornerRadius.toInt()
        // A null mask lets the ripple spread past the bounds. The mask uses cornerRadius truncated
        // to Int, not fillCornerRadius.
        val maskDrawable = if (isUnbounded) null else RippleMaskDrawable(radius)
        return@with RippleDrawable(ColorStateList.valueOf(pressedColor), drawable, maskDrawable)
    }

    fun tint(
        context: Context,
        @DrawableRes drawableRes: Int,
        @ColorRes colorRes: Int
    ): Drawable = with(context) {
        // This throws if the resource yields no drawable.
        val icon = AppCompatResources.getDrawable(this, drawableRes)!!
        val color = ContextCompat.getColor(this, colorRes)
        return icon.apply { applyTint(color) }
    }
}
