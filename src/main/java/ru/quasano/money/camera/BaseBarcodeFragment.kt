package ru.quasano.money.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import app.result.ErrorResultProcessing
import app.result.ResultProcessing
import app.result.ResultProcessingEmpty
import res.CameraSource
import ru.quasano.money.camera.barcode.BarcodeScanningProcessor
import ru.quasano.money.camera.vision.common.GraphicOverlay
import ru.quasano.money.camera.widget.QrCodeShadowView
import ru.quasano.money.core.utils.Async
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.gui.widget.text.TextTitle3View

/**
 * Camera screen that scans barcodes inside a frame and hands each code to [recognizeBarcode].
 *
 * The preview fills the screen, a [QrCodeShadowView] darkens everything outside the scan frame and
 * subclasses add their own views on top with [addOverlayView] or [inflateLayout]. A found code stops
 * scanning ([stopScanning]), is recognized on a background thread and the result is shown on the
 * main thread by [handleRecognitionResult]. Without the camera permission the screen shows a title
 * and a button that asks for it again.
 */
abstract class BaseBarcodeFragment : Fragment(), BarcodeScanningProcessor.ResultListener {

    private var cameraSource: CameraSource? = null
    private var processor: BarcodeScanningProcessor? = null

    private var previewContainer: FrameLayout? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var shadowView: QrCodeShadowView? = null
    private var overlayContainer: FrameLayout? = null
    private var permissionView: View? = null

    /**
     * True while found codes are accepted; cleared by [stopScanning] and set again by
     * [resetScanState].
     */
    private var scanning = true

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /** Width of the scan frame in pixels. */
    abstract fun getFrameWidth(): Int

    /** Height of the scan frame in pixels. */
    abstract fun getFrameHeight(): Int

    /** Distance in pixels from the top of the screen to the scan frame. */
    abstract fun getFrameMargin(): Int

    /** Text of the button shown when the camera permission is missing. */
    @StringRes
    abstract fun getButtonTextRes(): Int

    /** Title shown when the camera permission is missing. */
    @StringRes
    abstract fun getTitleTextRes(): Int

    /**
     * Recognizes a scanned code. Runs on a background thread, so it may block; the result goes to
     * [handleRecognitionResult] on the main thread.
     */
    abstract fun recognizeBarcode(scannedText: String, format: BarcodeFormat?): ResultProcessing

    /**
     * Whether scanning stays stopped after an invalid code until [resetScanState] or
     * [stopRecognition] is called. Otherwise [onQrInvalid] resumes it.
     */
    open fun shouldPauseOnFound(): Boolean = false

    /** Whether the activity finishes once a code was recognized successfully. */
    open fun shouldFinishOnValid(): Boolean = true

    /** Whether the same code seen again is recognized again. */
    open fun isRepeatScanAllowed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                onCameraPermissionGranted()
            } else {
                showPermissionView(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val matchParent = ViewGroup.LayoutParams.MATCH_PARENT

        previewContainer = FrameLayout(context).also { root.addView(it, matchParent, matchParent) }
        graphicOverlay = GraphicOverlay(context).also { root.addView(it, matchParent, matchParent) }
        shadowView = QrCodeShadowView(context).also {
            it.initialize(getFrameWidth().toFloat(), getFrameHeight().toFloat(), getFrameMargin())
            root.addView(it, matchParent, matchParent)
        }
        overlayContainer = FrameLayout(context).also { root.addView(it, matchParent, matchParent) }
        permissionView = createPermissionView(inflater).also {
            it.visibility = View.GONE
            root.addView(it, matchParent, matchParent)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scan region is known only once the shadow view has measured its frame.
        shadowView?.let { shadow ->
            shadow.post { processor?.setRegionOfInterest(shadow.qrRect) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Also reached on return from the app settings after the permission was granted there.
            showPermissionView(false)
            startCamera()
        } else if (permissionView?.visibility != View.VISIBLE) {
            // Asked once; after a refusal the permission view's button asks again.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        releaseCamera()
        previewContainer = null
        graphicOverlay = null
        shadowView = null
        overlayContainer = null
        permissionView = null
        super.onDestroyView()
    }

    /** Called once the camera permission has been granted; starts the camera. */
    open fun onCameraPermissionGranted() {
        showPermissionView(false)
        startCamera()
    }

    /** Called when no camera can be opened. Closes the screen. */
    open fun onCameraUnavailable() {
        activity?.finish()
    }

    /** Called after an invalid code when scanning is not paused; resumes scanning. */
    open fun onQrInvalid() {
        resetScanState()
    }

    /** Stops accepting codes; called when a code was found, before it is recognized. */
    open fun stopScanning() {
        scanning = false
    }

    /** Accepts codes again and shows the scanning frame. */
    open fun resetScanState() {
        scanning = true
        shadowView?.setState(SHADOW_STATE_SCANNING)
    }

    /** Drops the shown recognition result and goes back to scanning. */
    fun stopRecognition() {
        resetScanState()
        cameraSource?.refocus()
    }

    /**
     * Shows the outcome on the scan frame. A valid code finishes the activity when
     * [shouldFinishOnValid]; an invalid one leads to [onQrInvalid] unless [shouldPauseOnFound].
     */
    open fun handleRecognitionResult(result: ResultProcessing) {
        when (result) {
            ResultProcessingEmpty -> shadowView?.setStateWithCallback(SHADOW_STATE_VALID) {
                if (shouldFinishOnValid()) {
                    activity?.finish()
                }
            }
            is ErrorResultProcessing -> shadowView?.setStateWithCallback(SHADOW_STATE_INVALID) {
                if (!shouldPauseOnFound()) {
                    onQrInvalid()
                }
            }
        }
    }

    /** The repeat-scan path: the same code again is recognized only when [isRepeatScanAllowed]. */
    fun onSameBarcodeFound(barcode: String, format: BarcodeFormat?) {
        if (isRepeatScanAllowed()) {
            processBarcode(barcode, format)
        }
    }

    override fun onNewBarcode(barcode: String, format: BarcodeFormat?) {
        if (scanning) {
            processBarcode(barcode, format)
        }
    }

    override fun onRepeatedBarcode(barcode: String, format: BarcodeFormat?) {
        if (scanning) {
            onSameBarcodeFound(barcode, format)
        }
    }

    /** Adds a view above the camera preview and the scan frame. */
    fun addOverlayView(view: View) {
        overlayContainer?.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /** Inflates a layout above the camera preview and the scan frame. */
    fun inflateLayout(@LayoutRes layoutRes: Int): View {
        val view = layoutInflater.inflate(layoutRes, overlayContainer, false)
        addOverlayView(view)
        return view
    }

    fun setScanBorderVisible(visible: Boolean) {
        shadowView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setScanBorderColor(@ColorInt color: Int) {
        shadowView?.apply {
            setScanningBorderColor(color)
            invalidate()
        }
    }

    private fun processBarcode(barcode: String, format: BarcodeFormat?) {
        stopScanning()
        Async.execute {
            val result = recognizeBarcode(barcode, format)
            Async.runOnMainThread {
                // The view may be gone by the time recognition ends.
                if (view != null) {
                    handleRecognitionResult(result)
                }
            }
        }
    }

    private fun startCamera() {
        if (cameraSource != null) return
        val container = previewContainer ?: return
        val overlay = graphicOverlay ?: return
        val source = CameraSource(requireActivity().windowManager.defaultDisplay)
        val barcodeProcessor = BarcodeScanningProcessor(this)
        shadowView?.let { barcodeProcessor.setRegionOfInterest(it.qrRect) }
        source.setOverlay(overlay)
        source.setProcessor(barcodeProcessor)
        source.attachPreview(container)
        if (source.start()) {
            cameraSource = source
            processor = barcodeProcessor
        } else {
            source.release()
            onCameraUnavailable()
        }
    }

    private fun releaseCamera() {
        cameraSource?.release()
        cameraSource = null
        processor = null
    }

    private fun showPermissionView(visible: Boolean) {
        permissionView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Title and button shown without the camera permission. The button asks again, or opens the app
     * settings once the user has chosen not to be asked.
     */
    private fun createPermissionView(inflater: LayoutInflater): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(android.graphics.Color.BLACK)
            addView(TextTitle3View(context).apply {
                setText(getTitleTextRes())
                gravity = Gravity.CENTER
            })
            addView(PrimaryButtonView(context).apply {
                setText(getButtonTextRes())
                setOnClickListener { onPermissionButtonClick() }
            })
        }
    }

    private fun onPermissionButtonClick() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            )
        }
    }

    private companion object {
        // States of QrCodeShadowView: the moving scan band, a cross and a check mark.
        const val SHADOW_STATE_SCANNING = 0
        const val SHADOW_STATE_INVALID = 1
        const val SHADOW_STATE_VALID = 2
    }
}
