/*
 * Forwards the failure from a password-create failure action as a ShowFailure effect.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate

internal suspend fun PasswordCreateBusinessLogic.showFailureEffect(action: PasswordCreate.Action) {
    showEffect(
        PasswordCreate.Effect.ShowFailure(
            (action as PasswordCreate.Action.PasswordCreateFailure).failure,
        ),
    )
}
