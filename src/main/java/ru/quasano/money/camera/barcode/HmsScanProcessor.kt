/*
 * Wraps the HMS Scan Kit RemoteView as a barcode scanner that reports through the same
 * ResultListener callbacks as BarcodeScanningProcessor. startScanner builds the view with the
 * bounding box from updateScanFrame, wires the result and error callbacks, and puts the view into
 * the given container. The host must forward its lifecycle through the view methods and call
 * resumeContinuousScan after each report, because reportScan pauses scanning before notifying the
 * listener.
 */
package ru.quasano.money.camera.barcode

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase

internal class HmsScanProcessor(private val listener: BarcodeScanningProcessor.ResultListener?) {

    companion object {

        private const val TAG = "HMSBarcodeScanningProcessor"
    }

    private fun Int.toBarcodeFormat() = when (this) {
        HmsScanBase.ITF14_SCAN_TYPE -> BarcodeFormat.ITF
        HmsScanBase.EAN8_SCAN_TYPE -> BarcodeFormat.EAN_8
        HmsScanBase.EAN13_SCAN_TYPE -> BarcodeFormat.EAN_13
        HmsScanBase.PDF417_SCAN_TYPE -> BarcodeFormat.PDF_417
        HmsScanBase.CODE39_SCAN_TYPE -> BarcodeFormat.CODE_39
        HmsScanBase.CODE93_SCAN_TYPE -> BarcodeFormat.CODE_93
        HmsScanBase.CODE128_SCAN_TYPE -> BarcodeFormat.CODE_128
        HmsScanBase.DATAMATRIX_SCAN_TYPE -> BarcodeFormat.DATA_MATRIX
        HmsScanBase.AZTEC_SCAN_TYPE -> BarcodeFormat.AZTEC
        HmsScanBase.QRCODE_SCAN_TYPE -> BarcodeFormat.QR_CODE
        HmsScanBase.UPCCODE_A_SCAN_TYPE -> BarcodeFormat.UPC_A
        HmsScanBase.UPCCODE_E_SCAN_TYPE -> BarcodeFormat.UPC_E
        HmsScanBase.CODABAR_SCAN_TYPE -> BarcodeFormat.CODABAR
        else -> null
    }

    private var lastRawValue: String? = null
    private var lastFormat: BarcodeFormat? = null

    /**
     * Set only in startScanner; every other public method dereferences it, so calling them first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var remoteView: RemoteView

    /**
     * Null until updateScanFrame runs, and read only in startScanner, so a later update does not
     * change a view already built.
     */
    private var boundingBox: Rect? = null

    private fun processResults(result: Array<HmsScan>?) {
        // Only the first result of a callback is used; a null or empty array is ignored.
        result?.firstOrNull()?.let { reportScan(it) }
    }

    private fun reportScan(barcode: HmsScan) {
        listener?.apply {
            val scannedText = barcode.originalValue
            val format = barcode.scanType.toBarcodeFormat()

            if (scannedText.isNullOrBlank()) return
            // Pausing comes after the blank check, so a blank result leaves continuous scanning
            // running, while the listener callbacks always run with scanning paused.
            pauseContinuousScan()
            if (lastRawValue == scannedText && lastFormat == format) {
                onRepeatedBarcode(scannedText, format)
            } else {
                lastRawValue = scannedText
                lastFormat = format
                onNewBarcode(scannedText, format)
            }
        }
    }

    private fun logScanError(code: Int) {
        Log.e(TAG, "HMS barcode scanner detection failed with error code $code")
    }

    fun startScanner(activity: Activity, root: ViewGroup?, savedInstanceState: Bundle?) {
        remoteView = RemoteView.Builder()
                .setContext(activity)
                .setBoundingBox(boundingBox)
                .setFormat(0)
                .build()
        remoteView.setOnResultCallback(::processResults)
        remoteView.setOnErrorCallback(::logScanError)
        remoteView.onCreate(savedInstanceState)

        val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // Existing children are removed first, so repeated startScanner calls leave a single
        // RemoteView; a null root builds the view without showing it.
        root?.apply {
            removeAllViews()
            addView(remoteView, params)
        }
    }

    fun destroyView() {
        remoteView.onDestroy()
    }

    fun pauseView() {
        remoteView.onPause()
    }

    fun resumeView() {
        remoteView.onResume()
    }

    fun startView() {
        remoteView.onStart()
    }

    fun stopView() {
        remoteView.onStop()
    }

    fun pauseContinuousScan() {
        remoteView.pauseContinuouslyScan()
    }

    fun resumeContinuousScan() {
        remoteView.resumeContinuouslyScan()
    }

    /**
     * Centers the frame horizontally and places it scanFrameMargin from the top. Example:
     * viewWidth 1080, width 800, height 400, margin 100 give left 140, top 100, right 940, bottom
     * 500.
     */
    fun updateScanFrame(scanFrameWidth: Int, scanFrameHeight: Int,
                        viewWidth: Int, scanFrameMargin: Int) {
        val left = (viewWidth - scanFrameWidth) / 2
        val top = scanFrameMargin
        val right = viewWidth - left
        val bottom = scanFrameHeight + top
        boundingBox = Rect(left, top, right, bottom)
    }
}
