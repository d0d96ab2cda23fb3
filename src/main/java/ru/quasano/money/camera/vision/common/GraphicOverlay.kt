package ru.quasano.money.camera.vision.common

import android.content.Context
import android.graphics.Canvas
import android.hardware.Camera
import android.util.AttributeSet
import android.view.View

/**
 * A view which renders a series of custom graphics to be overlaid on top of an associated preview
 * (i.e., the camera preview). The creator can add graphics objects and remove them, triggering
 * the appropriate drawing and invalidation within the view.
 *
 *
 * Supports scaling and mirroring of the graphics relative the camera's preview properties. The
 * idea is that detection items are expressed in terms of a preview size, but need to be scaled up
 * to the full view size, and also mirrored in the case of the front-facing camera.
 *
 *
 * Associated [Graphic] items should use the following methods to convert to view
 * coordinates for the graphics that are drawn:
 *
 *
 *  1. [Graphic.scaleX] and
 * [Graphic.scaleY] adjust the size of the supplied value from the preview scale
 * to the view scale.
 *  1. [Graphic.translateX] and
 * [Graphic.translateY] adjust the coordinate from the preview's coordinate system
 * to the view coordinate system.
 *
 */
class GraphicOverlay @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleRes: Int = 0) : View(context, attrs, defStyleRes) {
    private val lock = Any()
    private var scaleX = 1.0f
    private var scaleY = 1.0f
    /**
     * Compared with CAMERA_FACING_FRONT; 0 here means no mirroring.
     */
    private var facing = 0
    private val graphics = ArrayList<Graphic>()

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass
     * this and implement the [draw] method to define the graphics element. Add instances
     * to the overlay using [GraphicOverlay.add].
     */
    abstract class Graphic(private val overlay: GraphicOverlay) {
        // Multiplies by scaleY; setScale always makes scaleX and scaleY equal, so horizontal and
        // vertical scaling match.
        fun scaleX(horizontal: Float): Float {
            return horizontal * overlay.scaleY
        }

        fun scaleY(vertical: Float): Float {
            return vertical * overlay.scaleX
        }

        fun translateX(x: Float): Float {
            // Front camera mirrors horizontally: with width 1080 and scale 2, x 100 maps to 1080 -
            // 200 = 880.
            return if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                overlay.width - scaleX(x)
            } else {
                scaleX(x)
            }
        }

        fun translateY(y: Float): Float {
            return scaleY(y)
        }

        /** Draws the graphic on the supplied canvas. Drawing should use the following methods to
         * convert to view coordinates for the graphics that are drawn:
         *
         *  1. [Graphic.scaleX] and
         * [Graphic.scaleY] adjust the size of the supplied value from the preview scale
         * to the view scale.
         *  1. [Graphic.translateX] and
         * [Graphic.translateY] adjust the coordinate from the preview's coordinate system
         * to the view coordinate system.
         *
         *
         * @param canvas drawing canvas
         */
        abstract fun draw(canvas: Canvas)
    }

    /**
     * Removes all graphics from the overlay.
     */
    fun clear() {
        synchronized(lock) {
            graphics.clear()
        }
        // postInvalidate may be called from any thread, so clear works off the UI thread; add does
        // not redraw, callers must invalidate themselves.
        postInvalidate()
    }

    /**
     * Adds a graphic to the overlay.
     */
    fun add(graphic: Graphic) {
        synchronized(lock) {
            graphics.add(graphic)
        }
    }

    /**
     * Sets the scale factor used to transform image coordinates to view coordinates.
     */
    fun setScale(scale: Float) {
        // One factor for both axes, so the aspect ratio of graphics is preserved.
        scaleY = scale
        scaleX = scaleY
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Holding the lock while drawing keeps add and clear from changing the list mid-iteration.
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
