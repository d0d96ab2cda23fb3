/*
 * Forwards a CheckExpiration action to the interactor's expiration check and returns what that
 * suspend call yields.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter

internal class CheckExpirationHandler(
    private val logic: PhoneEnterBusinessLogic,
    private val action: PhoneEnter.Action
) {
    /**
     * The action must be a CheckExpiration, or the cast throws ClassCastException.
     */
    suspend operator fun invoke() =
        logic.interactor.checkExpiration(action as PhoneEnter.Action.CheckExpiration)
}
