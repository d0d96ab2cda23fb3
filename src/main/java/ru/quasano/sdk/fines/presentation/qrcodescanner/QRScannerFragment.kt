/*
 * Shows a camera preview that reads QR and Code 128 barcodes and passes the first readable code to
 * the presenter, or asks for camera permission when it is missing. Once permission is held,
 * startCamera builds the detector and CameraSource off the main thread and then starts the preview
 * on the main thread; onResume restarts the preview whenever a source exists. The scanInProgress
 * flag is shared by the detector listener and refresh, so only one code is handled at a time.
 * onDestroyView unsubscribes, detaches the listener and releases the preview.
 */
package ru.quasano.sdk.fines.presentation.qrcodescanner

import rx.schedulers.Schedulers
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.checkout.LinkSpanHelper
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import fines.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.di.qrscanner.RefreshView
import ru.quasano.sdk.fines.presentation.BaseFragment
import payment.BaseActivity
import ru.quasano.sdk.fines.presentation.qrcodescanner.graphics.CameraSource
import ru.quasano.sdk.fines.presentation.qrcodescanner.graphics.CameraSourcePreview
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widget.button.FlatButtonInverseView
import ru.evtatia.sdk.gui.widget.text.TextTitle3View
import rx.Completable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import vision.barcode.BarcodeProcessor
import java.io.IOException

class QRScannerFragment : BaseFragment<QRScannerPresenter>(), RefreshView {

    private var cameraSource: CameraSource? = null
    private var barcodeProcessor: BarcodeProcessor? = null
    private var subscription: Subscription? = null

    /**
     * Set when a code is handed to the presenter, and it blocks every later frame until refresh
     * clears it after a delay.
     */
    private var scanInProgress = false

    /**
     * Filled by the generated binder with the presenter that createPresenter supplies.
     */
    @InjectPresenter
    lateinit var presenter: QRScannerPresenter

    @ProvidePresenter
    fun createPresenter(): QRScannerPresenter {
        return getPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_qr_scanner, container, false)
    }

    override fun onDestroyView() {
        // Unsubscribing first keeps a pending camera build from starting the preview on a
        // destroyed view, and clearing the listener stops late detections from reaching the
        // presenter.
        subscription?.unsubscribe()
        barcodeProcessor?.setListener(null)
        requireView().findViewById<CameraSourcePreview>(R.id.cameraPreview).release()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity<*>).hideActionBar()
    }

    override fun onStop() {
        (requireActivity() as BaseActivity<*>).showActionBar()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until createCameraSource has set cameraSource, so the very first start
        // comes from startCamera's completion callback instead.
        startCameraSource()
    }

    override fun onPause() {
        // The preview is stopped on pause and started again in onResume once a camera source exists.
        requireView().findViewById<CameraSourcePreview>(R.id.cameraPreview).stop()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for camera permission; the answer arrives in onRequestPermissionsResult under
        // RC_CAMERA_PERMISSION.
        requireView().findViewById<TextTitle3View>(R.id.requestPermissions).setOnClickListener(LinkSpanHelper.OnClickHandler {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), RC_CAMERA_PERMISSION)
        })

        requireView().findViewById<AppCompatImageView>(R.id.back).setOnClickListener(LinkSpanHelper.OnClickHandler {
            presenter.closeScanner()
            // Disabled after the first tap, so repeated taps cannot call closeScanner again.
            requireView().findViewById<AppCompatImageView>(R.id.back)?.isEnabled = false
        })

        requireView().findViewById<FlatButtonInverseView>(R.id.manualInputButton).apply {
            setOnClickListener(LinkSpanHelper.OnClickHandler {
                presenter.onManualInput()
                requireView().findViewById<FlatButtonInverseView>(R.id.manualInputButton)?.isEnabled = false
            })

        }

        // Picks between the camera and the permission prompt, and starts the camera right away if
        // permission is already held.
        updatePermissionViews()
    }

    override fun getScreenTitle() = ""

    private fun updatePermissionViews() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            requireView().findViewById<FrameLayout>(R.id.camera).setVisibleOrGone(true)
            requireView().findViewById<TextTitle3View>(R.id.requestPermissions).setVisibleOrGone(false)
            requireView().findViewById<TextTitle3View>(R.id.details).setVisibleOrGone(false)
            startCamera()
        } else {
            requireView().findViewById<FrameLayout>(R.id.camera).setVisibleOrGone(false)
            requireView().findViewById<TextTitle3View>(R.id.requestPermissions).setVisibleOrGone(true)
            requireView().findViewById<TextTitle3View>(R.id.details).setVisibleOrGone(true)
        }
    }

    private fun startCamera() {
        // Builds the source on the computation scheduler and starts the preview on the main
        // thread; an error is only printed, which leaves the preview empty.
        subscription =
            Completable.fromAction {
                createCameraSource()
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        startCameraSource()
                    },
                    { it.printStackTrace() }
                )
    }

    private fun createCameraSource() {
        // Restricts detection to QR and Code 128, with the two formats combined as bit flags.
        val detector = FirebaseVision.getInstance().getVisionBarcodeDetector(
            FirebaseVisionBarcodeDetectorOptions.Builder()
                .setBarcodeFormats(
                    FirebaseVisionBarcode.FORMAT_QR_CODE or FirebaseVisionBarcode.FORMAT_CODE_128
                )
                .build()
        )

        val cameraSource = CameraSource(requireActivity())
        cameraSource.setFacing(0)
        val processor = BarcodeProcessor(detector).also {
            it.setListener {
                // Uses only the first barcode of a frame, and takes nothing while an earlier code
                // is still being handled.
                if (it.isNotEmpty() && !scanInProgress) {
                    val barcode = it[0]
                    val data = barcode.rawValue
                    // An empty or null raw value leaves scanInProgress false, so later frames
                    // are still read.
                    if (!data.isNullOrEmpty()) {
                        scanInProgress = true
                        // A QR value goes to recognizeBarcode for lookup, and a Code 128 value
                        // goes straight to the length check in onBarcodeEntered.
                        when (barcode.format) {
                            FirebaseVisionBarcode.FORMAT_QR_CODE -> {
                                presenter.recognizeBarcode(data)
                            }
                            FirebaseVisionBarcode.FORMAT_CODE_128 -> {
                                presenter.onBarcodeEntered(data)
                            }
                        }
                    }
                }
            }
        }
        cameraSource.setProcessor(processor)
        barcodeProcessor = processor
        this.cameraSource = cameraSource
    }

    /**
     * If the preview fails with IOException, the source is released and cleared, so later onResume
     * calls skip it until startCamera builds a new one.
     */
    private fun startCameraSource() {
        cameraSource?.let { cameraSource ->
            try {
                requireView().findViewById<CameraSourcePreview>(R.id.cameraPreview).start(cameraSource)
            } catch (e: IOException) {
                Log.e("QRScanner", "Unable to start camera source.", e)
                cameraSource.release()
                this.cameraSource = null
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RC_CAMERA_PERMISSION) {
            // grantResults is checked for emptiness because Android returns an empty array when
            // the request is interrupted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requireView().findViewById<FrameLayout>(R.id.camera).setVisibleOrGone(true)
                requireView().findViewById<TextTitle3View>(R.id.requestPermissions).setVisibleOrGone(false)
                requireView().findViewById<TextTitle3View>(R.id.details).setVisibleOrGone(false)
                startCamera()
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requireView().findViewById<TextTitle3View>(R.id.details).text = getString(R.string.yf_camera_permission_hint_open_setting)
                requireView().findViewById<TextTitle3View>(R.id.requestPermissions).text = getString(R.string.yf_camera_permission_open_setting)
                requireView().findViewById<TextTitle3View>(R.id.requestPermissions).setOnClickListener(LinkSpanHelper.OnClickHandler {
                    openAppSettings()
                })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result re-checks the permission without looking at requestCode, which
        // covers the return from the settings screen.
        updatePermissionViews()
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        // The return from settings lands in onActivityResult, which refreshes the permission
        // views.
        startActivityForResult(intent, RC_SETTINGS)
    }

    override fun refresh() {
        // Called by the presenter when a code cannot be used: it shows a fail message, then clears
        // scanInProgress after 2000 ms so the listener accepts codes again.
        requireActivity().let {
            (it as BaseActivity<*>).showFailMessage(it.getString(R.string.control_multiple_barcode_subtitle))
        }

        handler.postDelayed(
            {
                scanInProgress = false
            },
            2000
        )
    }

    companion object {
        /**
         * The request codes are kept apart so that a permission result and a settings result can
         * be told apart.
         */
        private const val RC_CAMERA_PERMISSION = 1
        private const val RC_SETTINGS = 101

        @JvmStatic
        fun newInstance() = QRScannerFragment()
    }
}
