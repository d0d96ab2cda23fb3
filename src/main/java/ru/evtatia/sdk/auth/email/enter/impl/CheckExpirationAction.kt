/*
 * Forwards a CheckExpiration action to the interactor of the business logic and returns that
 * call's result; any other action makes the cast throw.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal class CheckExpirationAction(
    private val logic: EmailEnterBusinessLogic,
    private val action: EmailEnter.Action
) {
    suspend operator fun invoke() = run {
        val checkExpiration = action as EmailEnter.Action.CheckExpiration
        logic.interactor.checkExpiration(checkExpiration)
    }
}
