/*
 * Abstracts recognizing a raw string payload into an Outcome-wrapped response.
 */
package app.barcode

import api.result.Outcome
import barcode.recognize.BarcodeRecognizeResponse

interface BarcodeRecognitionRepository {

    fun recognize(payload: String): Outcome<BarcodeRecognizeResponse>
}
