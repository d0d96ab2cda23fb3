package barcodecommands

import api.result.Outcome
import barcode.recognize.BarcodeRecognizeResponse
import ru.quasano.money.payments.barcodeRecognize.BarcodeRecognizeAction

/**
 * Turns the outcome of a recognition request into the next action: the recognized response, or
 * the failure that the screen shows as its error state.
 */
fun transformBarcodeRecognizeResponse(outcome: Outcome<BarcodeRecognizeResponse>): BarcodeRecognizeAction {
    return when (outcome) {
        is Outcome.Success -> BarcodeRecognizeAction.Recognized(outcome.value)
        is Outcome.Failure -> BarcodeRecognizeAction.Failed(outcome.error)
    }
}
