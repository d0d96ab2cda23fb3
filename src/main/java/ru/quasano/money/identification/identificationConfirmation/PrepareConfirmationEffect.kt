/*
 * One-off outputs for the screen: hand the loaded confirmation data on, show a failure, or close
 * the screen.
 */
package ru.quasano.money.identification.identificationConfirmation

import api.error.Failure
import identification.methods2.ConfirmationDataResponse

sealed class PrepareConfirmationEffect {

    data class Error(val failure: Failure) : PrepareConfirmationEffect()
    data class ShowConfirmationScreen(val confirmationDataResponse: ConfirmationDataResponse) : PrepareConfirmationEffect()
    object CloseScreen : PrepareConfirmationEffect() {
        override fun toString(): String = javaClass.simpleName
    }
}
