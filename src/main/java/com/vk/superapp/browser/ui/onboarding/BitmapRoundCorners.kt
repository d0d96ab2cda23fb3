/*
 * Masks a bitmap in place so that its top two corners are rounded. A rounded-rect path is filled
 * into a new ARGB_8888 mask of the same size. That mask is then drawn over the source with DST_IN,
 * so only pixels under the path keep their alpha.
 */
package com.vk.superapp.browser.ui.onboarding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

internal class BitmapRoundCorners {
    private val paint: Paint = Paint()
    private val path: Path = Path()

    fun roundCorners(srcBitmap: Bitmap, radius: Float): Bitmap {
        // srcBitmap must be mutable, because this Canvas draws into it and the same object is
        // returned.
        val canvas = Canvas(srcBitmap)

        // Only the top corners get the radius, the bottom ones stay square
        path.addRoundRect(
            0f,
            0f,
            srcBitmap.width.toFloat(),
            srcBitmap.height.toFloat(),
            floatArrayOf(
                radius, radius,
                radius, radius,
                0f, 0f,
                0f, 0f
            ),
            Path.Direction.CCW
        )
        val pixBitmap: Bitmap = Bitmap.createBitmap(
            srcBitmap.width,
            srcBitmap.height, Bitmap.Config.ARGB_8888
        )
        val canvPix = Canvas(pixBitmap)
        paint.reset()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        canvPix.drawPath(path, paint)
        // The mask keeps only the pixels of srcBitmap inside the rounded path
        paint.reset()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(pixBitmap, 0f, 0f, paint)
        // The path field is shared, so it is cleared here to keep the next call from adding a
        // second rect to it.
        path.reset()
        return srcBitmap
    }
}
