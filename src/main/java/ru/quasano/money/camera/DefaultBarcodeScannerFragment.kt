/*
 * Provides the default barcode scanner screen on top of BaseBarcodeFragment. It supplies the
 * texts, scan-frame sizes, layout and buttons, and turns a recognized code into an Activity
 * result. recognizeBarcode stores the text and format, and handleRecognitionResult then schedules
 * returnScannedResult, which sends both back as RESULT_OK extras and finishes the activity. An
 * ErrorResultProcessing instead shows the error hint in red, and resetScanState puts back the
 * normal hint text.
 */
package ru.quasano.money.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import cameraresources.ColorRes2
import res.DimenRes2
import cameraresources.R
import res.StringRes2
import com.google.zxing.BarcodeFormat
import app.events.CoreStrings
import app.result.ErrorResultProcessing
import app.result.ResultProcessing
import app.result.ResultProcessingEmpty
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.button.FlatButtonInverseView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

internal class DefaultBarcodeScannerFragment : BaseBarcodeFragment() {

    /**
     * Written by recognizeBarcode and read only when the delayed return runs, so the most recent
     * recognition before that moment is what gets returned.
     */
    private var scannedText: String? = null
    private var scannedFormat: BarcodeFormat? = null

    private lateinit var close: ImageView
    private lateinit var manualInput: FlatButtonInverseView
    private lateinit var barcodeHint: TextCaption1View

    override fun getButtonTextRes(): Int = StringRes2.buttonText

    override fun getTitleTextRes(): Int = CoreStrings.barcodeScannerTitle

    override fun getFrameWidth(): Int = resources.getDimensionPixelOffset(DimenRes2.scanFrameOffset)
    override fun getFrameHeight(): Int = resources.getDimensionPixelSize(DimenRes2.scanFrameHeight)
    override fun getFrameMargin(): Int = resources.getDimensionPixelOffset(DimenRes2.scanFrameOffset)

    override fun shouldPauseOnFound(): Boolean = true
    override fun shouldFinishOnValid(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflateLayout(ColorRes2.scannerLayout)
        close = view.findViewById(R.id.close)
        manualInput = view.findViewById(R.id.manual_input)
        barcodeHint = view.findViewById(R.id.barcode_hint)

        close.setOnClickListener { closeScanner() }
        manualInput.setOnClickListener { finishManualInput() }

        context?.also { setScanBorderColor(it.resolveColor(AttrRes2.borderColor)) }
    }

    override fun resetScanState() {
        super.resetScanState()
        barcodeHint.text = getString(StringRes2.barcodeHint)
    }

    override fun recognizeBarcode(scannedText: String, format: BarcodeFormat?): ResultProcessing {
        this.scannedText = scannedText
        scannedFormat = format
        // Only records the scan; handleRecognitionResult treats ResultProcessingEmpty as success
        // and answers it with postResultDelayed.
        return ResultProcessingEmpty
    }

    override fun handleRecognitionResult(result: ResultProcessing) {
        super.handleRecognitionResult(result)

        if (result == ResultProcessingEmpty) {
            postResultDelayed()
        } else if (result is ErrorResultProcessing) {
            barcodeHint.setTextColor(ContextCompat.getColor(requireContext(),
                    ru.evtatia.sdk.gui.gui.ColorRes2.errorText))
            barcodeHint.text = getString(StringRes2.barcodeHintError)
        }
    }
    override fun onCameraUnavailable() {
        activity?.apply {
            val intent = Intent().apply {
                putExtra("ru.quasano.money.camera.extra.CAMERA_NOT_AVAILABLE", true)
            }
            // The CAMERA_NOT_AVAILABLE flag with RESULT_CANCELED separates this case from
            // closeScanner, which finishes without setting a result or extras.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    private fun finishManualInput() {
        // RESULT_OK without a data Intent, so it differs from returnScannedResult only by the
        // absent scanned extras.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun closeScanner() {
        activity?.finish()
    }

    private fun postResultDelayed() {
        // Runs 500 ms later on the main thread; the activity may be gone by then, which
        // returnScannedResult handles with activity?.
        manualInput.postDelayed({ returnScannedResult() }, 500)
    }

    private fun returnScannedResult() {
        activity?.apply {
            val intent = Intent().apply {
                putExtra("ru.quasano.money.camera.extra.SCANNED_TEXT", scannedText)
                // A null format means the detector's format code had no BarcodeFormat mapping.
                putExtra("ru.quasano.money.camera.extra.SCANNED_FORMAT", scannedFormat)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
