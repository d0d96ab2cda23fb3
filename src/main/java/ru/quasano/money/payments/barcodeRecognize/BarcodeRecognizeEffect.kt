package ru.quasano.money.payments.barcodeRecognize

import api.error.Failure2
import barcode.recognize.BarcodeRecognizeResponse

/**
 * One-off effects of the barcode recognition screen.
 */
sealed class BarcodeRecognizeEffect {

    /**
     * The barcode was recognized as [result]; the screen opens what it leads to.
     */
    data class Recognized(val result: BarcodeRecognizeResponse) : BarcodeRecognizeEffect()

    /**
     * Shows [failure] once, without leaving the current state.
     */
    data class ShowError(val failure: Failure2) : BarcodeRecognizeEffect()
}
