/*
 * Turns a recovery-success action into a ShowNextStep effect that carries the action's process,
 * and emits it through the logic's showEffect.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter

suspend fun RecoverySuccessEffect(
        logic: PasswordEnterBusinessLogic,
        action: PasswordEnter.Action
): Unit =
        with(logic) {
            // The cast throws ClassCastException if any other action type is passed in.
            val passwordRecoverySuccess: PasswordEnter.Action.PasswordRecoverySuccess =
                    action as PasswordEnter.Action.PasswordRecoverySuccess
            showEffect(PasswordEnter.Effect.ShowNextStep(passwordRecoverySuccess.process))
        }
