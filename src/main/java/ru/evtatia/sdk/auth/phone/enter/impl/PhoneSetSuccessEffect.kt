/*
 * Builds a ShowNextStep effect from the PhoneSetSuccess action's process and emits it through
 * showEffect, and a different action subtype throws.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class PhoneSetSuccessEffect(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    suspend fun execute() = businessLogic.showEffect(PhoneEnter.Effect.ShowNextStep((action as PhoneEnter.Action.PhoneSetSuccess).process))
}
