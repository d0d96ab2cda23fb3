package ru.quasano.money.payments.barcodeRecognize

import api.error.Failure2
import barcode.recognize.BarcodeRecognizeResponse

/**
 * Actions of the barcode recognition screen, handled by [impl.BarcodeRecognizeBusinessLogic].
 */
sealed class BarcodeRecognizeAction {

    /**
     * Sends the scanned [request] (the barcode content) for recognition.
     */
    data class Recognize(val request: String) : BarcodeRecognizeAction()

    /**
     * The server recognized the barcode as [result].
     */
    data class Recognized(val result: BarcodeRecognizeResponse) : BarcodeRecognizeAction()

    /**
     * Recognition failed with [failure]; the screen shows it as its error state.
     */
    data class Failed(val failure: Failure2) : BarcodeRecognizeAction()

    /**
     * [failure] is shown once while the screen keeps its progress state.
     */
    data class ShowError(val failure: Failure2) : BarcodeRecognizeAction()
}
