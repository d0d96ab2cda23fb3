/*
 * Sends showEffect a ShowNextRegistrationStep effect that carries the process of a
 * RegistrationPhoneSetSuccess action.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class RegistrationPhoneSetSuccessEffect(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    /**
     * The block body returns Unit and drops any result from showEffect, and the cast throws for
     * any other action subtype.
     */
    suspend fun execute() {
        businessLogic.showEffect(
            PhoneEnter.Effect.ShowNextRegistrationStep(
                (action as PhoneEnter.Action.RegistrationPhoneSetSuccess).process
            )
        )
    }
}
