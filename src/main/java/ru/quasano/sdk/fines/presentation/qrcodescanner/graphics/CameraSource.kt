package ru.quasano.sdk.fines.presentation.qrcodescanner.graphics

import android.app.Activity
import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import java.io.IOException
import java.nio.ByteBuffer
import java.util.IdentityHashMap
import kotlin.math.abs
import vision.barcode.VisionProcessor

/**
 * Runs the camera preview and hands preview frames to a [VisionProcessor] on a background thread.
 * Only the newest frame is kept while the processor is busy, so frames are dropped rather than
 * queued when detection is slower than the camera.
 */
class CameraSource(private val activity: Activity) {

    private val lock = Any()
    private var camera: Camera? = null
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    private var processor: VisionProcessor? = null
    private var processingThread: Thread? = null
    private val frameProcessor = FrameProcessor()

    /**
     * Preview buffers by identity, so a returned buffer is wrapped only once.
     */
    private val buffers = IdentityHashMap<ByteArray, ByteBuffer>()

    /**
     * Preview size in pixels, known once the camera has started.
     */
    var previewWidth = 0
        private set
    var previewHeight = 0
        private set

    /**
     * Frame rotation in quarter turns, computed when the camera starts.
     */
    private var rotation = 0

    /**
     * Takes a Camera.CameraInfo facing value: 0 is the back camera, 1 the front one.
     */
    fun setFacing(facing: Int) {
        require(facing == Camera.CameraInfo.CAMERA_FACING_BACK || facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            "Invalid camera: $facing"
        }
        this.facing = facing
    }

    /**
     * Replaces the processor; the previous one is stopped.
     */
    fun setProcessor(processor: VisionProcessor) {
        synchronized(lock) {
            this.processor?.stop()
            this.processor = processor
        }
    }

    /**
     * Opens the camera and starts the preview on the given surface. Does nothing if already
     * started.
     */
    @Synchronized
    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder): CameraSource {
        if (camera != null) return this

        val camera = createCamera()
        try {
            camera.setPreviewDisplay(surfaceHolder)
            camera.startPreview()
        } catch (e: Exception) {
            camera.release()
            throw e
        }
        this.camera = camera

        processingThread = Thread(frameProcessor).also {
            frameProcessor.setActive(true)
            it.start()
        }
        return this
    }

    /**
     * Stops the preview and the frame thread and releases the camera; it can be started again.
     */
    @Synchronized
    fun stop() {
        frameProcessor.setActive(false)
        processingThread?.let {
            try {
                it.join()
            } catch (e: InterruptedException) {
                Log.d(TAG, "Frame processing thread interrupted on stop.")
            }
        }
        processingThread = null

        camera?.let {
            it.stopPreview()
            it.setPreviewCallbackWithBuffer(null)
            try {
                it.setPreviewDisplay(null)
            } catch (e: IOException) {
                Log.e(TAG, "Failed to clear camera preview: $e")
            }
            it.release()
        }
        camera = null
        buffers.clear()
    }

    /**
     * Stops the camera and the processor; the source cannot be used afterwards.
     */
    fun release() {
        stop()
        synchronized(lock) {
            processor?.stop()
            processor = null
        }
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val cameraId = findCameraId() ?: throw IOException("Could not find requested camera.")
        val camera = Camera.open(cameraId)

        val parameters = camera.parameters
        val size = choosePreviewSize(parameters.supportedPreviewSizes)
            ?: run {
                camera.release()
                throw IOException("Could not find suitable preview size.")
            }
        previewWidth = size.width
        previewHeight = size.height
        parameters.setPreviewSize(size.width, size.height)
        parameters.previewFormat = ImageFormat.NV21
        if (parameters.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        camera.parameters = parameters

        setRotation(camera, cameraId)

        camera.setPreviewCallbackWithBuffer(FrameCallback())
        // Several buffers let the camera keep filling frames while one is being processed.
        repeat(BUFFER_COUNT) { camera.addCallbackBuffer(createBuffer(size.width, size.height)) }
        return camera
    }

    private fun findCameraId(): Int? {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return null
    }

    /**
     * The supported size closest to the requested one.
     */
    private fun choosePreviewSize(sizes: List<Camera.Size>): Camera.Size? =
        sizes.minByOrNull { abs(it.width - PREVIEW_WIDTH) + abs(it.height - PREVIEW_HEIGHT) }

    private fun setRotation(camera: Camera, cameraId: Int) {
        val windowManager = activity.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val angle: Int
        val displayAngle: Int
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360
            // The front camera preview is mirrored.
            displayAngle = (360 - angle) % 360
        } else {
            angle = (info.orientation - degrees + 360) % 360
            displayAngle = angle
        }

        rotation = angle / 90
        camera.setDisplayOrientation(displayAngle)
        camera.parameters = camera.parameters.apply { setRotation(angle) }
    }

    /**
     * An NV21 frame takes 12 bits per pixel; one byte is added for rounding.
     */
    private fun createBuffer(width: Int, height: Int): ByteArray {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        val size = (width.toLong() * height * bitsPerPixel / 8).toInt() + 1
        val bytes = ByteArray(size)
        val buffer = ByteBuffer.wrap(bytes)
        buffers[bytes] = buffer
        return bytes
    }

    private inner class FrameCallback : Camera.PreviewCallback {
        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            frameProcessor.setNextFrame(data, camera)
        }
    }

    /**
     * Processes the newest frame on the processing thread. A frame that arrives while another is
     * waiting replaces it, and the replaced buffer goes straight back to the camera.
     */
    private inner class FrameProcessor : Runnable {

        private val frameLock = Object()
        private var active = true
        private var pendingData: ByteBuffer? = null
        private var pendingCamera: Camera? = null

        fun setActive(active: Boolean) {
            synchronized(frameLock) {
                this.active = active
                if (!active) {
                    pendingData = null
                    pendingCamera = null
                }
                frameLock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray, camera: Camera) {
            synchronized(frameLock) {
                pendingData?.let {
                    camera.addCallbackBuffer(it.array())
                }
                val buffer = buffers[data]
                if (buffer == null) {
                    Log.d(TAG, "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.")
                    return
                }
                pendingData = buffer
                pendingCamera = camera
                frameLock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val data: ByteBuffer
                val camera: Camera
                synchronized(frameLock) {
                    while (active && pendingData == null) {
                        try {
                            frameLock.wait()
                        } catch (e: InterruptedException) {
                            Log.d(TAG, "Frame processing loop terminated.", e)
                            return
                        }
                    }
                    if (!active) return
                    data = pendingData!!
                    camera = pendingCamera!!
                    pendingData = null
                    pendingCamera = null
                }

                try {
                    synchronized(lock) {
                        processor?.process(data, CameraFrameInfo(previewWidth, previewHeight, rotation))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Exception thrown from receiver.", e)
                } finally {
                    camera.addCallbackBuffer(data.array())
                }
            }
        }
    }

    private companion object {
        const val TAG = "CameraSource"
        const val PREVIEW_WIDTH = 1280
        const val PREVIEW_HEIGHT = 720
        const val BUFFER_COUNT = 4
    }
}
