package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.PasswordEnter

/**
 * Work of the password entry screen; each call answers with the action its result gives.
 */
interface PasswordEnterInteractor {

    /**
     * Sends [password] for process [processId]: [PasswordEnter.Action.PasswordEnterSuccess] or
     * [PasswordEnter.Action.PasswordEnterFailure].
     */
    suspend fun enterPassword(processId: String, password: String): PasswordEnter.Action

    /**
     * Starts the recovery of the password of process [processId]: [PasswordEnter.Action.PasswordRecoverySuccess] or
     * [PasswordEnter.Action.PasswordRecoveryFailure].
     */
    suspend fun recoverPassword(processId: String): PasswordEnter.Action
}
