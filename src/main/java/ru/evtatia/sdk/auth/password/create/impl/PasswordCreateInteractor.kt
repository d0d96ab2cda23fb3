package ru.evtatia.sdk.auth.password.create.impl

import ru.evtatia.sdk.auth.password.create.PasswordCreate

/**
 * Work of the password creation screen; each call answers with the action its result gives.
 */
interface PasswordCreateInteractor {

    /**
     * Sets [password] as the password of registration process [processId]:
     * [PasswordCreate.Action.RegistrationSetPasswordSuccess], [PasswordCreate.Action.SetPasswordFail] or
     * [PasswordCreate.Action.PasswordCreateFailure].
     */
    suspend fun setPassword(processId: String, password: String): PasswordCreate.Action
}
