/*
 * Passes the processId of a ConfirmPhone action to the interactor's registration phone
 * confirmation and returns its result.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ConfirmPhoneHandler(
    private val logic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    /**
     * Any action other than ConfirmPhone makes the cast throw.
     */
    suspend operator fun invoke() =
        logic.interactor.registrationConfirmPhone((action as PhoneEnter.Action.ConfirmPhone).processId)
}
