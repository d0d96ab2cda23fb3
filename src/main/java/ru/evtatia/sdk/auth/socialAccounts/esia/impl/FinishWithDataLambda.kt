/*
 * Sends a FinishWithData effect through the business logic, carrying the data of the given action.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia

internal class FinishWithDataLambda(
    private val businessLogic: EsiaBusinessLogic,
    private val action: Esia.Action,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The action must be a DeeplinkReceived, or the cast throws before any effect is sent.
        businessLogic.showEffect(Esia.Effect.FinishWithData((action as Esia.Action.DeeplinkReceived).data))
    }
}
