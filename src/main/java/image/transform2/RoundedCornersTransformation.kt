/*
 * Picasso transformation that redraws a bitmap into a new one of the same size and config with
 * rounded corners. The radius is given in dp and converted to pixels on each call.
 */
package image.transform2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation
import ru.evtatia.sdk.gui.utils.extensions.dpToPx

public class RoundedCornersTransformation(
    private val context: Context,
    private val radius: Float
) : Transformation {

    override fun key(): String = "roundedCornersImageTransformation"

    override fun transform(source: Bitmap): Bitmap {
        val roundedRadius: Float = context.dpToPx(radius)

        val bitmap = Bitmap.createBitmap(source.width, source.height, source.config)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            // The shader paints the source pixels inside the rounded rectangle. The corners
            // outside it are left undrawn in the new bitmap.
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectF, roundedRadius, roundedRadius, paint)
        // Picasso expects the source to be recycled when a new bitmap is returned, so the source
        // must not be used after this.
        source.recycle()

        return bitmap
    }
}
