package apicommand

import api.result.Outcome
import barcode.recognize.BarcodeRecognizeResponse
import ru.evtatia.sdk.march.Command

/**
 * Command to recognize the scanned [request]; [transform] turns the outcome of the request into
 * the next action. [ApiRequestSource] runs it.
 */
data class ApiRequest<ACTION>(
    val request: String,
    override val transform: (Outcome<BarcodeRecognizeResponse>) -> ACTION
) : Command<Outcome<BarcodeRecognizeResponse>, ACTION>
