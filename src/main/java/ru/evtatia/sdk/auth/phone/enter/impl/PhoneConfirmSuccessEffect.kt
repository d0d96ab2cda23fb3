/*
 * Wraps the process of a PhoneConfirmSuccess action in a ShowNextRegistrationStep effect for
 * showEffect, and any other action subtype fails the cast.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class PhoneConfirmSuccessEffect(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    suspend fun execute() = businessLogic.showEffect(PhoneEnter.Effect.ShowNextRegistrationStep((action as PhoneEnter.Action.PhoneConfirmSuccess).process))
}
