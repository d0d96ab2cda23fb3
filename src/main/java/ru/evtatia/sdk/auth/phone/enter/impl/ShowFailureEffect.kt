/*
 * Extracts the failure from a ShowFailure action and shows it as a ShowError effect via
 * showEffect, and the cast throws for any other subtype.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class ShowFailureEffect(
    private val businessLogic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    suspend fun execute() = businessLogic.showEffect(PhoneEnter.Effect.ShowError((action as PhoneEnter.Action.ShowFailure).failure))
}
