/*
 * Actions fed into the confirmation-help reducer; ShowContentAction is the only one.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

sealed interface ConfirmationHelpAction {

    object ShowContentAction : ConfirmationHelpAction {

        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
