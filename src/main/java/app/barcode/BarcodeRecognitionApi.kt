/*
 * Declares a Retrofit POST endpoint that sends a barcode recognition request with an Instance-Id
 * header and returns an Outcome-wrapped response.
 */
package app.barcode

import api.result.Outcome
import barcode.recognize.BarcodeRecognizeRequest
import barcode.recognize.BarcodeRecognizeResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BarcodeRecognitionApi {

    @POST("content/v1/barcode-recognize")
    fun recognize(
        @Body request: BarcodeRecognizeRequest,
        @Header("Instance-Id") instanceId: String
    ): Outcome<BarcodeRecognizeResponse>
}
