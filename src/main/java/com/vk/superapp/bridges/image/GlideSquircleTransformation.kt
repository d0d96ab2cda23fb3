/*
 * Clips a bitmap to a squircle centred on the source and, when a border is set, strokes a border
 * just inside that outline, as a Glide bitmap transformation. transform builds the outline with
 * fillSquirclePath, moves it to the source centre, clips and draws, then reuses the same path,
 * scaled down, for the stroke. equals, hashCode and the disk cache key all cover the same three
 * constructor values.
 */
package com.vk.superapp.bridges.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.vk.core.shape.fillSquirclePath
import com.vk.core.util.createLazy
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Objects
import kotlin.math.min

public class GlideSquircleTransformation @JvmOverloads constructor(
    private val squircleCurvature: Double,
    private val borderWidth: Float = 0f,
    @ColorInt private val borderColor: Int = 0
) : BitmapTransformation() {

    /**
     * Built on first use; null when the width or the colour is zero, and then transform draws no
     * border.
     */
    private val strokePaint: Paint? by createLazy(::createStrokePaint)

    private fun createStrokePaint(): Paint? {
        if (borderWidth == 0f || borderColor == 0) return null

        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // 8 bytes of curvature, 4 of width and 4 of colour fill the 16-byte buffer exactly.
        messageDigest.update(
            ByteBuffer.allocate(16)
                .putDouble(squircleCurvature)
                .putFloat(borderWidth)
                .putInt(borderColor)
                .array()
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        // A new bitmap of the requested size rather than one taken from the pool; a null source
        // config falls back to ARGB_8888.
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, config)

        val path = Path()
        val m = Matrix()
        val canvas = Canvas(bitmap)
        // Integer division, so a 201 by 100 source gives 50.
        val squircleRadius = min(toTransform.width, toTransform.height) / 2

        fillSquirclePath(path, squircleRadius, squircleCurvature)

        // Shifting by half the source size minus r centres a 2r box that starts at the origin; a
        // 200 by 100 source with r 50 is shifted by (50, 0).
        m.postTranslate(
            toTransform.width / 2f - squircleRadius,
            toTransform.height / 2f - squircleRadius
        )
        path.transform(m)

        // Clipping before drawing keeps only the source pixels inside the squircle, while the rest
        // of the new bitmap stays transparent.
        canvas.clipPath(path)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        strokePaint?.let {
            val squircleSize = (squircleRadius * 2).toFloat()
            // Shrinks the outline so the centred stroke ends at the clip edge: r 50 and width 4
            // give scale 0.96, a 96-pixel outline whose stroke reaches out to 100 pixels.
            val scale = (squircleSize - borderWidth) / squircleSize
            // The path was already transformed once, so the matrix is replaced with only the
            // scale about the source centre.
            m.setScale(scale, scale, toTransform.width / 2f, toTransform.height / 2f)
            path.transform(m)
            canvas.drawPath(path, it)
        }

        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        if (other !is GlideSquircleTransformation) {
            return false
        }
        return other.squircleCurvature == squircleCurvature &&
                other.borderWidth == borderWidth &&
                other.borderColor == borderColor
    }

    override fun hashCode(): Int {
        return Objects.hash("GlideSquircleTransformation", squircleCurvature, borderWidth, borderColor)
    }

    public companion object {
        public val ID_BYTES: ByteArray = "GlideSquircleTransformation".toByteArray(Key.CHARSET)
    }
}
