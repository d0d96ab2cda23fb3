/*
 * Maps a failed set-password action to an error effect carrying its error.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate

internal suspend fun PasswordCreateBusinessLogic.showErrorEffect(action: PasswordCreate.Action) {
    // Other action types throw a ClassCastException.
    val error = (action as PasswordCreate.Action.SetPasswordFail).error
    showEffect(PasswordCreate.Effect.ShowError(error))
}
