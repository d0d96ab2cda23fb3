/*
 * Drops stale camera frames so that at most one detection runs and at most one frame waits.
 * process stores the newest frame as pending and starts detection only when nothing is in flight.
 * createTask runs the detection, and its success or failure listener calls processLatestFrame,
 * which moves the pending frame to processing or, if none is waiting, leaves processing null so
 * the next process call starts fresh. Subclasses supply createTask, onSuccess and onFailure.
 */
package ru.quasano.money.camera.vision

import android.graphics.RectF
import androidx.annotation.GuardedBy
import app.camera.PreviewTransform
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import java.nio.ByteBuffer
import ru.quasano.money.camera.vision.common.GraphicOverlay
import app.camera.vision.VisionProcessor

/**
 * Abstract base class for vision frame processors. Subclasses need to implement [onSuccess]
 * to define what they want to with the detection results and [createTask] to specify the
 * detector object.
 *
 * @param T The type of the detected feature.
 */
abstract class VisionProcessorBase<T : Any> : VisionProcessor {

    /**
     * Stored by setRegionOfInterest and returned by getRegionOfInterest, which subclasses may
     * override; it is not guarded by the instance lock.
     */
    private var region: RectF? = null

    /**
     * Newest frame not yet detected; each process call overwrites it, so frames between detections
     * are dropped.
     */
    @GuardedBy("this")
    private var pendingFrameMetadata: PreviewTransform? = null

    @GuardedBy("this")
    private var pendingData: ByteBuffer? = null

    /**
     * Frame whose detection task is running; when both processing fields are null the processor is
     * idle.
     */
    @GuardedBy("this")
    private var processingFrameMetadata: PreviewTransform? = null

    @GuardedBy("this")
    private var processingData: ByteBuffer? = null

    @Synchronized
    override fun process(data: ByteBuffer, frameMetadata: PreviewTransform, graphicOverlay: GraphicOverlay) {
        pendingData = data
        pendingFrameMetadata = frameMetadata
        // Example: frame A starts detecting, then B and C arrive; C replaces B as pending, and C
        // is detected when A's task completes.
        if (processingData == null && processingFrameMetadata == null) {
            processLatestFrame(graphicOverlay)
        }
    }

    open fun getRegionOfInterest(): RectF? = region

    override fun setRegionOfInterest(regionOfInterest: RectF) {
        region = regionOfInterest
    }

    protected abstract fun onSuccess(results: T, frameMetadata: PreviewTransform, overlay: GraphicOverlay)

    protected abstract fun onFailure(e: Exception)

    protected abstract fun createTask(image: FirebaseVisionImage): Task<T>

    /**
     * Clearing pending after the copy keeps one frame from being detected twice; with nothing
     * pending, processing becomes null and the chain stops.
     */
    @Synchronized
    private fun processLatestFrame(graphicOverlay: GraphicOverlay) {
        processingData = pendingData
        processingFrameMetadata = pendingFrameMetadata
        pendingData = null
        pendingFrameMetadata = null
        if (processingData != null && processingFrameMetadata != null) {
            detectFrame(processingData!!, processingFrameMetadata!!, graphicOverlay)
        }
    }

    /**
     * The buffer must hold NV21 data sized by the transform's width and height; rotation passes
     * through unchanged.
     */
    private fun detectFrame(data: ByteBuffer, frameMetadata: PreviewTransform, graphicOverlay: GraphicOverlay) {
        val metadata = FirebaseVisionImageMetadata.Builder()
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
            .setWidth(frameMetadata.width)
            .setHeight(frameMetadata.height)
            .setRotation(frameMetadata.rotation)
            .build()
        val image = FirebaseVisionImage.fromByteBuffer(data, metadata)
        detectInVisionImage(image, frameMetadata, graphicOverlay)
    }

    private fun detectInVisionImage(
            image: FirebaseVisionImage,
            frameMetadata: PreviewTransform,
            graphicOverlay: GraphicOverlay) {
        // On failure processLatestFrame is also called, so a queued frame is still detected.
        this.createTask(image)
            .addOnSuccessListener {
                // Results go out before the next frame is taken, so each onSuccess call still sees
                // its own frame's metadata.
                this.onSuccess(it, frameMetadata, graphicOverlay)
                this.processLatestFrame(graphicOverlay)
            }
            .addOnFailureListener {
                this.onFailure(it)
                this.processLatestFrame(graphicOverlay)
            }
    }
}
