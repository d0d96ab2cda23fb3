package barcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import ru.quasano.money.camera.vision.common.GraphicOverlay

/**
 * Graphic instance for rendering barcode position, size, and raw value within an associated graphic
 * overlay view.
 */
class BarcodeGraphic(
    overlay: GraphicOverlay,
    private val barcode: FirebaseVisionBarcode
) : GraphicOverlay.Graphic(overlay) {

    /**
     * Both paints are configured once in init and reused on every draw call.
     */
    private val strokePaint = Paint()
    private val textPaint = Paint()

    init {
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 4.0f

        textPaint.color = Color.WHITE
        textPaint.textSize = 54.0f
    }

    /**
     * Draws the barcode block annotations for position, size, and raw value on the supplied canvas.
     */
    override fun draw(canvas: Canvas) {
        // Draws the bounding box around the barcode.
        val rect = RectF(barcode.boundingBox)
        // Maps each edge from detector image coordinates into overlay view coordinates, so the box
        // lines up with the preview.
        rect.left = translateX(rect.left)
        rect.top = translateY(rect.top)
        rect.right = translateX(rect.right)
        rect.bottom = translateY(rect.bottom)
        canvas.drawRect(rect, strokePaint)

        // Text is drawn only when the barcode has a raw value; its baseline sits on the box's
        // bottom-left corner.
        barcode.rawValue?.let {
            canvas.drawText(it, rect.left, rect.bottom, textPaint)
        }
    }

    companion object {
    }
}
