/*
 * Turns a password-enter failure action into a ShowFailure effect that carries the action's
 * failure, and emits it through the logic's showEffect.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter

suspend fun ShowEnterFailure(
        logic: PasswordEnterBusinessLogic,
        action: PasswordEnter.Action
): Unit =
        with(logic) {
            // Passing any other action type makes this cast throw ClassCastException.
            val passwordEnterFailure: PasswordEnter.Action.PasswordEnterFailure =
                    action as PasswordEnter.Action.PasswordEnterFailure
            showEffect(PasswordEnter.Effect.ShowFailure(passwordEnterFailure.failure))
        }
