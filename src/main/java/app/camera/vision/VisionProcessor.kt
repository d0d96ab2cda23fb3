/*
 * Declares a frame processor: process reads a preview ByteBuffer with its PreviewTransform, draws
 * onto a GraphicOverlay and may throw FirebaseMLException, while stop and setRegionOfInterest
 * control it.
 */
package app.camera.vision

import android.graphics.RectF
import app.camera.PreviewTransform
import com.google.firebase.ml.common.FirebaseMLException
import java.nio.ByteBuffer
import ru.quasano.money.camera.vision.common.GraphicOverlay

interface VisionProcessor {

    @Throws(FirebaseMLException::class)
    fun process(data: ByteBuffer, frameMetadata: PreviewTransform, graphicOverlay: GraphicOverlay)

    fun stop()

    fun setRegionOfInterest(regionOfInterest: RectF)
}
