/*
 * Keeps one SurfaceView child and starts the camera on its holder from startIfReady, which start,
 * surfaceCreated and onLayout all call. The startRequested and surfaceAvailable flags decide when
 * that call acts, and a start clears startRequested, so one request starts the camera once.
 */
package ru.quasano.sdk.fines.presentation.qrcodescanner.graphics

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

/**
 * Shows the preview of a [CameraSource]. The camera is started once both a source was given and
 * the preview surface exists, whichever comes last.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    /**
     * If source.start throws, this stays set, so the next surfaceCreated or onLayout tries again.
     */
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    init {
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        // With no source, onLayout makes the surface fill the whole view and startIfReady does
        // nothing until start is called again.
        cameraSource = null
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            source.start(surfaceView.holder)
            // The layout depends on the preview size, which is known only now.
            requestLayout()
            startRequested = false
        }
    }

    /**
     * The preview keeps its aspect ratio and is scaled to cover this view; in portrait the
     * camera's width and height are swapped.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val viewWidth = right - left
        val viewHeight = bottom - top
        var previewWidth = cameraSource?.previewWidth ?: 0
        var previewHeight = cameraSource?.previewHeight ?: 0
        // A missing source or a zero preview size makes the surface fill the view and skips the
        // start attempt in this pass.
        if (previewWidth == 0 || previewHeight == 0) {
            surfaceView.layout(0, 0, viewWidth, viewHeight)
            return
        }
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val swap = previewWidth
            previewWidth = previewHeight
            previewHeight = swap
        }

        val widthScale = viewWidth.toFloat() / previewWidth
        val heightScale = viewHeight.toFloat() / previewHeight
        // Taking the larger scale makes the surface cover the view. For example, a 1280x720
        // preview in portrait becomes 720x1280; in a 1080x2000 view the scales are 1.5 and 1.5625,
        // so 1.5625 wins, the child is 1125x2000 and offsetX is -22.
        val scale = maxOf(widthScale, heightScale)
        val childWidth = (previewWidth * scale).toInt()
        val childHeight = (previewHeight * scale).toInt()
        val offsetX = (viewWidth - childWidth) / 2
        val offsetY = (viewHeight - childHeight) / 2
        surfaceView.layout(offsetX, offsetY, offsetX + childWidth, offsetY + childHeight)

        try {
            // A failed start is only logged here, and startRequested stays set for a later
            // attempt.
            startIfReady()
        } catch (e: IOException) {
            Log.e(TAG, "Could not start camera source.", e)
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(TAG, "Could not start camera source.", e)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Stops startIfReady from acting until the surface is created again.
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
    }

    private companion object {
        const val TAG = "CameraSourcePreview"
    }
}
