/*
 * Runs Firebase ML Kit barcode detection on camera frames as a VisionProcessorBase and reports at
 * most one barcode per frame to a ResultListener. createTask hands each image to the lazily
 * created detector. onSuccess clears the overlay, can draw barcode borders, and picks the first
 * barcode whose box, mapped through frameMetadata, intersects the region of interest.
 * reportBarcode converts the format to a ZXing BarcodeFormat and compares it with the previous
 * report to choose onNewBarcode or onRepeatedBarcode.
 */
package ru.quasano.money.camera.barcode

import android.util.Log
import barcode.BarcodeGraphic
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.zxing.BarcodeFormat
import app.camera.PreviewTransform
import ru.quasano.money.camera.vision.VisionProcessorBase
import ru.quasano.money.camera.vision.common.GraphicOverlay

internal class BarcodeScanningProcessor(
    private val listener: ResultListener? = null,
    private val showBarcodeBorder: Boolean = false
) : VisionProcessorBase<List<FirebaseVisionBarcode>>() {

    companion object {

        private const val TAG = "BarcodeScanProcessor"
    }

    /**
     * Unknown ML Kit format constants map to null, which reaches listeners as a null format.
     */
    private fun Int.toBarcodeFormat() = when (this) {
        FirebaseVisionBarcode.FORMAT_CODE_128 -> BarcodeFormat.CODE_128
        FirebaseVisionBarcode.FORMAT_CODE_39 -> BarcodeFormat.CODE_39
        FirebaseVisionBarcode.FORMAT_CODE_93 -> BarcodeFormat.CODE_93
        FirebaseVisionBarcode.FORMAT_CODABAR -> BarcodeFormat.CODABAR
        FirebaseVisionBarcode.FORMAT_DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
        FirebaseVisionBarcode.FORMAT_EAN_13 -> BarcodeFormat.EAN_13
        FirebaseVisionBarcode.FORMAT_EAN_8 -> BarcodeFormat.EAN_8
        FirebaseVisionBarcode.FORMAT_ITF -> BarcodeFormat.ITF
        FirebaseVisionBarcode.FORMAT_QR_CODE -> BarcodeFormat.QR_CODE
        FirebaseVisionBarcode.FORMAT_UPC_A -> BarcodeFormat.UPC_A
        FirebaseVisionBarcode.FORMAT_UPC_E -> BarcodeFormat.UPC_E
        FirebaseVisionBarcode.FORMAT_PDF417 -> BarcodeFormat.PDF_417
        FirebaseVisionBarcode.FORMAT_AZTEC -> BarcodeFormat.AZTEC
        else -> null
    }

    private val detector: FirebaseVisionBarcodeDetector by lazy {
        // the built options are not passed to the detector
        val options = FirebaseVisionBarcodeDetectorOptions.Builder()
            .setBarcodeFormats(
                FirebaseVisionBarcode.FORMAT_AZTEC,
                FirebaseVisionBarcode.FORMAT_DATA_MATRIX,
                FirebaseVisionBarcode.FORMAT_QR_CODE,
                FirebaseVisionBarcode.FORMAT_CODE_39,
                FirebaseVisionBarcode.FORMAT_CODE_93,
                FirebaseVisionBarcode.FORMAT_CODE_128,
                FirebaseVisionBarcode.FORMAT_CODABAR,
                FirebaseVisionBarcode.FORMAT_EAN_8,
                FirebaseVisionBarcode.FORMAT_EAN_13,
                FirebaseVisionBarcode.FORMAT_UPC_A,
                FirebaseVisionBarcode.FORMAT_UPC_E
            )
            .build()
        FirebaseVision.getInstance().visionBarcodeDetector
    }

    /**
     * Text and format of the last barcode passed to onNewBarcode; they change only there, so blank
     * values or a missing listener never reset the repeat check.
     */
    private var lastRawValue: String? = null
    private var lastFormat: BarcodeFormat? = null

    override fun createTask(image: FirebaseVisionImage): Task<List<FirebaseVisionBarcode>> {
        return detector.detectInImage(image)
    }

    override fun onSuccess(
        results: List<FirebaseVisionBarcode>,
        frameMetadata: PreviewTransform,
        graphicOverlay: GraphicOverlay
    ) {
        graphicOverlay.clear()

        var barcode: FirebaseVisionBarcode? = null
        // The loop stops at the first match, so with showBarcodeBorder only barcodes up to that
        // one get a border, and later ones in the same frame are neither drawn nor reported.
        loop@ for (result in results) {
            val barcodeGraphic = BarcodeGraphic(graphicOverlay, result)
            if (showBarcodeBorder) {
                graphicOverlay.add(barcodeGraphic)
            }

            val scanningRect = getRegionOfInterest()
            val barcodeRect = result.boundingBox

            // Barcodes without a bounding box are skipped, and nothing is reported while
            // getRegionOfInterest returns null.
            if (scanningRect != null && barcodeRect != null &&
                scanningRect.intersect(frameMetadata.mapRect(barcodeRect))
            ) {
                barcode = result
                break@loop
            }
        }

        barcode?.let { reportBarcode(it) }
        // Called even when the list is empty, so a frame with no barcodes also wipes borders drawn
        // for earlier frames.
        graphicOverlay.postInvalidate()
    }

    override fun onFailure(e: Exception) {
        Log.e(TAG, "Barcode detection failed $e")
    }

    private fun reportBarcode(barcode: FirebaseVisionBarcode) {
        listener?.apply {
            val scannedText = barcode.rawValue
            val format = barcode.format.toBarcodeFormat()
            if (scannedText.isNullOrBlank()) return

            // Example: the same QR code read on two frames gives onNewBarcode then
            // onRepeatedBarcode; a different value, or the same value with another format, counts
            // as new. Two unmapped formats are both null and so match.
            if (lastRawValue == scannedText && lastFormat == format) {
                onRepeatedBarcode(scannedText, format)
            } else {
                lastRawValue = scannedText
                lastFormat = format
                onNewBarcode(scannedText, format)
            }
        }
    }

    override fun stop() {
        try {
            // Reading detector here creates it if no frame was processed yet; any exception from
            // close is only logged.
            detector.close()
        } catch (e: Exception) {
            Log.e(TAG, "Exception thrown while trying to close Barcode Detector: $e")
        }
    }

    interface ResultListener {
        fun onNewBarcode(barcode: String, format: BarcodeFormat?)
        fun onRepeatedBarcode(barcode: String, format: BarcodeFormat?)
    }
}
