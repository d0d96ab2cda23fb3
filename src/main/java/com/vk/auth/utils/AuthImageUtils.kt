/*
 * Helpers for auth imagery: image-loader options for round bordered avatars, a bitmap routine that
 * wraps an icon in a rounded shape with a drop shadow and a thin border, and font loading from
 * styled attributes. createShadowedIcon draws on a single canvas in a fixed order, and each step
 * depends on the pixels the previous one left.
 */
package com.vk.auth.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColorRes
import com.vk.auth.common.AuthColors
import com.vk.core.extensions.getAttrColor
import com.vk.core.ui.image.VKImageController
import com.vk.palette.PaletteColors

object AuthImageUtils {

    fun createImageController(
        context: Context,
        @DrawableRes placeholderRes: Int = AuthColors.placeholderIcon,
        @ColorInt placeholderLayerTint: Int? = context.getAttrColor(AuthColorIds.placeholderTint)
    ) = VKImageController.ImageControllerOptions(
        isCircle = true,
        placeholderRes = placeholderRes,
        placeholderColor = placeholderLayerTint,
        borderWidth = AuthUtils.dpToPx(0.5f),
        borderColor = PaletteColors.resolveColor(context, AuthColorIds.iconBorderColor)
    )

    @JvmStatic
    fun createShadowedIcon(context: Context, icon: Bitmap): Bitmap {
        val width = icon.width.toFloat()
        val height = icon.height.toFloat()
        val shadowRadius = AuthUtils.dpToPx(12f)
        val radius = AuthUtils.dpToPx(12f)
        // The output grows by the shadow radius on every side so the blur is not cut off. For
        // example, if dpToPx(12f) returns 24, a 100x100 icon gives a 148x148 bitmap, with the icon
        // drawn at offset 24.
        val shadowBitmap = Bitmap.createBitmap(
            (width + shadowRadius * 2).toInt(),
            (height + shadowRadius * 2).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(shadowBitmap)
        val squirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        val leftPos = shadowRadius
        val topPos = shadowRadius
        val rightPos = width + shadowRadius
        val bottomPos = height + shadowRadius

        // Shadow
        squirclePaint.setShadowLayer(
            shadowRadius,
            0f,
            0f,
            ContextCompat.getColor(context, AuthColorRes.iconShadow)
        )
        canvas.drawRoundRect(leftPos, topPos, rightPos, bottomPos, radius, radius, squirclePaint)

        // Shape without shadow, used as the mask for the image
        squirclePaint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        canvas.drawRoundRect(leftPos, topPos, rightPos, bottomPos, radius, radius, squirclePaint)

        // Image
        squirclePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps the icon's pixels only where the canvas already holds pixels from the
        // shapes drawn above, which rounds off the icon's corners. Drawing the image before the
        // shape would lose that clipping.
        canvas.drawBitmap(
            icon,
            shadowRadius,
            shadowRadius,
            squirclePaint
        )

        // Border
        squirclePaint.style = Paint.Style.STROKE
        squirclePaint.color = PaletteColors.resolveColor(context, AuthColorIds.iconBorderColor)
        squirclePaint.strokeWidth = AuthUtils.dpToPx(0.5f)
        canvas.drawRoundRect(leftPos, topPos, rightPos, bottomPos, radius, radius, squirclePaint)

        return shadowBitmap
    }

    fun loadFont(context: Context, ta: TypedArray, index: Int): Typeface? {
        // -1 is used when the attribute is not a resource reference. The lookup failure that
        // follows, like any other exception from getFont, is caught and treated as no font.
        val fontId = ta.getResourceId(index, -1)
        val font = try {
            ResourcesCompat.getFont(context, fontId)
        } catch (e: Exception) {
            null
        }

        // Falls back to reading the attribute as a family name for Typeface.create. The result is
        // null only when there is neither a font resource nor a string.
        return font ?: ta.getString(index)?.let { Typeface.create(it, Typeface.NORMAL) }
    }

}
