/*
 * Configures a legacy android.hardware.Camera through its Camera.Parameters by picking a preview
 * size, a display rotation, a focus mode and a preview FPS range, and turns the display size into
 * landscape form. findBestPreviewSize gets its candidates from getSizePairs, which pairs each
 * preview size with a picture size of the same aspect ratio. setFocusMode asks findSupportedValue
 * for the first desired mode the camera supports. The setters only change the Parameters object
 * passed in and never call Camera.setParameters, so changes take effect only when the caller
 * applies that object to the camera.
 */
package res

import android.graphics.Point
import android.hardware.Camera
import android.util.Log
import android.view.Display
import android.view.Surface
import com.google.android.gms.common.images.Size
import java.util.Arrays
import kotlin.math.abs

internal object CameraUtils {

    /**
     * Finds the supported preview size whose dimensions are closest to the given point,
     * or null if the camera reports no preview sizes.
     */
    @JvmStatic
    fun findBestPreviewSize(parameters: Camera.Parameters, point: Point): Point? {
        // diff starts at Int.MAX_VALUE, so the first pair always wins, and the strict comparison
        // below keeps the earliest of equal candidates. For point (1920, 1080), 1920x1088 scores
        // 0+8=8 and 1280x720 scores 640+360=1000, so 1920x1088 is chosen.
        var bestSizePair: PreviewSizePair? = null
        var diff = Int.MAX_VALUE
        for (sizePair in getSizePairs(parameters)) {
            val previewSize = sizePair.previewSize()
            val newDiff =
                abs(previewSize.width - point.x) + abs(previewSize.height - point.y)
            if (newDiff < diff) {
                diff = newDiff
                bestSizePair = sizePair
            }
        }
        // bestSizePair stays null only when getSizePairs returns an empty list, which happens when
        // the camera lists no preview sizes.
        return if (bestSizePair != null)
            Point(bestSizePair.previewSize().width, bestSizePair.previewSize().height)
        else
            null
    }

    /**
     * Treats desiredValues as a priority list and returns the first one that supportedValues
     * contains, so the caller's argument order decides ties. A null supportedValues or no match
     * logs and returns null.
     */
    private fun findSupportedValue(
        parameterName: String,
        supportedValues: Collection<String>?,
        vararg desiredValues: String
    ): String? {
        Log.i(
            "CameraUtils",
            "Requesting $parameterName value from among: " + Arrays.toString(desiredValues)
        )
        Log.i("CameraUtils", "Supported $parameterName values: $supportedValues")
        if (supportedValues != null) {
            for (desiredValue in desiredValues) {
                if (supportedValues.contains(desiredValue)) {
                    Log.i("CameraUtils", "Can set $parameterName to: $desiredValue")
                    return desiredValue
                }
            }
        }
        Log.i("CameraUtils", "No supported values match")
        return null
    }

    /**
     * Every preview size gets at most one pair here, and a preview size with no matching picture
     * size is dropped unless no preview size matched at all.
     */
    private fun getSizePairs(parameters: Camera.Parameters): List<PreviewSizePair> {
        val supportedPreviewSizes = parameters.supportedPreviewSizes
        val supportedPictureSizes = parameters.supportedPictureSizes
        val validPreviewSizes: MutableList<PreviewSizePair> =
            ArrayList()
        for (previewSize in supportedPreviewSizes) {
            val previewAspectRatio = previewSize.width.toFloat() / previewSize.height.toFloat()
            // Pair the preview size with the first picture size of the same aspect ratio.
            for (pictureSize in supportedPictureSizes) {
                val pictureAspectRatio =
                    pictureSize.width.toFloat() / pictureSize.height.toFloat()
                // Aspect ratios match within 0.01. 1920x1080 and 1280x720 both give about 1.7778
                // and match, while 1920x1088 gives about 1.7647, which is 0.013 away from 1.7778,
                // so it does not match those.
                if (abs(previewAspectRatio - pictureAspectRatio) < 0.01f) {
                    validPreviewSizes.add(
                        PreviewSizePair(previewSize, pictureSize)
                    )
                    // Stops at the first match in the camera's picture-size order, so later
                    // picture sizes of the same ratio are never paired.
                    break
                }
            }
        }

        // If there are no picture sizes with the same aspect ratio as any preview sizes, allow all
        // of the preview sizes.
        if (validPreviewSizes.size == 0) {
            Log.w(
                "CameraUtils",
                "No preview sizes have a corresponding same-aspect-ratio picture size"
            )
            // This fallback keeps findBestPreviewSize from returning null just because the aspect
            // ratios disagree. Each preview size is paired with a null picture size.
            for (previewSize in supportedPreviewSizes) {
                // A null picture size means no matching picture size was found.
                validPreviewSizes.add(PreviewSizePair(previewSize, null))
            }
        }
        return validPreviewSizes
    }

    /**
     * Copies the Camera.Size values into Size objects. The picture size stays null when the
     * fallback in getSizePairs built the pair.
     */
    class PreviewSizePair constructor(
        previewSize: Camera.Size,
        pictureSize: Camera.Size?
    ) {
        private val previewSize = Size(previewSize.width, previewSize.height)
        private var pictureSize: Size? = null

        init {
            if (pictureSize != null) {
                this.pictureSize = Size(pictureSize.width, pictureSize.height)
            }
        }

        fun previewSize(): Size {
            return previewSize
        }
    }

    /**
     * Gets the camera orientation relative to it's 'native' orientation. That is, the angle (clockwise)
     * which the camera picture needs to be rotated to be viewed upright.
     */
    @JvmStatic
    fun getCameraDisplayOrientation(
        info: Camera.CameraInfo, displayRotation: Int
    ): Int {
        // A displayRotation other than the four Surface constants leaves degrees at 0.
        var degrees = 0
        when (displayRotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        var result: Int
        // Front example: orientation 270 and ROTATION_90 give (270+90)%360=0, then (360-0)%360=0.
        // Back example: orientation 90 and ROTATION_270 give (90-270+360)%360=180. Adding 360
        // keeps the back-camera result from going negative.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            // Compensate for the mirror of the front camera.
            result = (360 - result) % 360
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360
        }
        return result
    }


    /**
     * With autoFocus on, the continuous modes are tried first, then auto. safeMode or
     * disableContinuous narrows this to auto only. If nothing was chosen and safeMode is off,
     * macro and then EDOF are tried. With safeMode on and autoFocus off, the focus mode is left
     * unchanged.
     */
    @JvmStatic
    fun setFocusMode(
        parameters: Camera.Parameters,
        autoFocus: Boolean,
        disableContinuous: Boolean, safeMode: Boolean
    ) {
        var focusMode: String? = null
        val supportedFocusModes = parameters.supportedFocusModes
        if (autoFocus) {
            if (safeMode || disableContinuous) {
                // At least put it into auto:
                focusMode = findSupportedValue(
                    "focus mode", supportedFocusModes,
                    Camera.Parameters.FOCUS_MODE_AUTO
                )
            } else {
                focusMode = findSupportedValue(
                    "focus mode", supportedFocusModes,
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                    Camera.Parameters.FOCUS_MODE_AUTO
                )
            }
        }
        if (!safeMode && focusMode == null) {
            focusMode = findSupportedValue(
                "focus mode", supportedFocusModes,
                Camera.Parameters.FOCUS_MODE_MACRO,
                Camera.Parameters.FOCUS_MODE_EDOF
            )
        }

        if (focusMode != null) {
            if (focusMode == parameters.focusMode) {
                Log.i(
                    "CameraUtils",
                    "Focus mode already set to $focusMode"
                )
            } else {
                parameters.focusMode = focusMode
            }
        }
    }

    /**
     * minFPS and maxFPS are whole frames per second, while Camera ranges are in thousandths, so
     * they are scaled by 1000. The first supported range lying wholly inside the bounds is used.
     * With 10 and 30, [15000, 30000] qualifies, but [7000, 30000] does not.
     */
    @JvmStatic
    fun setBestFpsRange(parameters: Camera.Parameters, minFPS: Int, maxFPS: Int) {

        val supportedPreviewFpsRanges = parameters.supportedPreviewFpsRange
        if (supportedPreviewFpsRanges == null || supportedPreviewFpsRanges.isEmpty()) {
            return
        }

        var range: IntArray? = null

        var desiredMinFps = 0
        var desiredMaxFPS = 0
        loop@ for (minMaxFps in supportedPreviewFpsRanges) {
            desiredMinFps = minMaxFps[Camera.Parameters.PREVIEW_FPS_MIN_INDEX]
            desiredMaxFPS = minMaxFps[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
            if (desiredMinFps >= minFPS * 1000 && desiredMaxFPS <= maxFPS * 1000) {
                range = minMaxFps
                break@loop
            }
        }

        if (range == null) {
            Log.i("CameraUtils", "No suitable FPS range?")
            return
        }

        // Reads the current range so an identical range is not set again.
        val currentFpsRange = IntArray(2)
        parameters.getPreviewFpsRange(currentFpsRange)
        if (Arrays.equals(currentFpsRange, range)) {
            Log.i("CameraUtils", "FPS range already set to " + Arrays.toString(range))
            return
        }

        Log.i("CameraUtils", "Setting FPS range to " + Arrays.toString(range))
        parameters.setPreviewFpsRange(
            range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
            range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]
        )
    }

    /**
     * Always returns landscape order with x >= y. A 1080x1920 portrait display becomes 1920x1080.
     */
    fun getDisplaySize(display: Display): Point {
        val displaySize = Point()
        display.getSize(displaySize)
        val width = displaySize.x
        val height = displaySize.y
        if (width < height) {
            // Swap values to ensure constant direction
            displaySize.x = height
            displaySize.y = width
        }
        return displaySize
    }
}
