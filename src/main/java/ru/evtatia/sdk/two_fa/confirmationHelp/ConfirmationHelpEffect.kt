/*
 * One-off effects from the confirmation-help reducer; OpenHelpEffect is the only one.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

sealed interface ConfirmationHelpEffect {

    object OpenHelpEffect : ConfirmationHelpEffect {

        override fun toString(): String {
            return javaClass.simpleName
        }
    }
}
