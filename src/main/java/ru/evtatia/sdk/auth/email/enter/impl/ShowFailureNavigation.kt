/*
 * Passes the failure from a ShowFailure action to the business logic as a ShowFailure effect.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class ShowFailureNavigation(
    private val businessLogic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() {
        // Any other action type makes the cast throw ClassCastException.
        businessLogic.showEffect(
            EmailEnter.Effect.ShowFailure(
                failure = (action as EmailEnter.Action.ShowFailure).failure
            )
        )
    }
}
