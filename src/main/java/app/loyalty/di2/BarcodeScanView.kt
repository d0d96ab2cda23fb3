/*
 * Presenter bound to BarcodeResultView lifecycle that starts scanning, parses scanned text and
 * format, and reports camera errors.
 */
package app.loyalty.di2

import app.common.action.ViewLifecycle
import app.result.ResultProcessing
import com.google.zxing.BarcodeFormat

interface BarcodeScanPresenter : ViewLifecycle<BarcodeResultView> {

    fun startScanning()
    fun parseBarcode(scannedText: String, format: BarcodeFormat?): ResultProcessing
    fun showCameraError()
    fun hideProgress()
}
