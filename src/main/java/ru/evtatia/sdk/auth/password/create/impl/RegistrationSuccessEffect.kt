/*
 * Emits the registration next-step effect carrying the action's process id.
 */
package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate

internal suspend fun PasswordCreateBusinessLogic.registrationSuccessEffect(action: PasswordCreate.Action) {
    // Any other action type fails here with a ClassCastException.
    val processId = (action as PasswordCreate.Action.RegistrationSetPasswordSuccess).process
    showEffect(PasswordCreate.Effect.ShowRegistrationNextStep(processId))
}
