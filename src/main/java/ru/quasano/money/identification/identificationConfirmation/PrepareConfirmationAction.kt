/*
 * Inputs the confirmation view model can receive: the result of loading personal data, either
 * success or failure, and the user's confirm and back clicks.
 */
package ru.quasano.money.identification.identificationConfirmation

import api.error.Failure
import identification.methods2.ConfirmationDataResponse

sealed class PrepareConfirmationAction {

    data class PersonalDataLoaded(val confirmationDataResponse: ConfirmationDataResponse) : PrepareConfirmationAction()
    data class Error(val failure: Failure) : PrepareConfirmationAction()
    /**
     * The objects override toString to print their simple class name rather than the default
     * identity string.
     */
    object ConfirmClicked : PrepareConfirmationAction() {
        override fun toString(): String = javaClass.simpleName
    }
    object BackClicked : PrepareConfirmationAction() {
        override fun toString(): String = javaClass.simpleName
    }
}
