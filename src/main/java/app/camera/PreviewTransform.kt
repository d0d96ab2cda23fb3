/*
 * Maps a rectangle from source coordinates into view coordinates by multiplying every edge by
 * scale. When cameraFacing is 1, the x edges are also mirrored as width minus the scaled value.
 */
package app.camera

import android.graphics.Rect
import android.graphics.RectF

class PreviewTransform(
    val width: Int,
    val height: Int,
    val rotation: Int,
    private val cameraFacing: Int,
    private val scale: Float,
) {

    private fun scaleX(x: Float) = x * scale
    private fun scaleY(y: Float) = y * scale

    // For facing value 1 the x axis is mirrored against the view width
    private fun mapX(x: Float) =
        if (cameraFacing == 1) width - scaleX(x) else scaleX(x)

    private fun mapY(y: Float) = scaleY(y)

    fun mapRect(originalRect: Rect): RectF {
        // With width 100, scale 2 and facing 1, left 10 and right 20 become 80 and 60, while top
        // and bottom are only doubled.
        return RectF(originalRect).apply {
            left = mapX(left)
            top = mapY(top)
            right = mapX(right)
            bottom = mapY(bottom)
        }
    }
}
