/*
 * States this screen renders: a loading placeholder, or an error holding the failure to display.
 */
package ru.quasano.money.payments.barcodeRecognize

import api.error.Failure2

sealed class BarcodeRecognizeState {

    object Progress : BarcodeRecognizeState() {
        override fun toString(): String {
            return "Progress"
        }
    }

    data class Error(val failure: Failure2) : BarcodeRecognizeState()
}
