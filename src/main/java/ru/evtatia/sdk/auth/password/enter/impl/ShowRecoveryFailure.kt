/*
 * Turns a recovery-failure action into a ShowFailure effect that carries the action's failure, and
 * emits it through the logic's showEffect.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter

suspend fun ShowRecoveryFailure(
        logic: PasswordEnterBusinessLogic,
        action: PasswordEnter.Action
): Unit =
        with(logic) {
            // Any action other than PasswordRecoveryFailure makes this cast throw
            // ClassCastException.
            val passwordRecoveryFailure: PasswordEnter.Action.PasswordRecoveryFailure =
                    action as PasswordEnter.Action.PasswordRecoveryFailure
            showEffect(PasswordEnter.Effect.ShowFailure(passwordRecoveryFailure.failure))
        }
