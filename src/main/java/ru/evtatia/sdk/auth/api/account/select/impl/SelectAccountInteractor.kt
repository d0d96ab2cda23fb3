package ru.evtatia.sdk.auth.api.account.select.impl

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.account.select.SelectAccount

/**
 * Work of the account selection screen; each call answers with the action its result gives.
 */
interface SelectAccountInteractor {

    /**
     * Picks account [uid] in process [processId] of type [processType] unless the process is past [expireAt]:
     * [SelectAccount.Action.SelectAccountSuccess], [SelectAccount.Action.ProcessExpired] or
     * [SelectAccount.Action.ShowFailure].
     */
    suspend fun checkExpiration(
        processId: String,
        expireAt: LocalDateTime,
        uid: String,
        processType: Config.ProcessType,
    ): SelectAccount.Action

    /**
     * Goes on with a new account in process [processId], with the email [prefilledEmail] if known:
     * [SelectAccount.Action.RegistrationSuccess] or [SelectAccount.Action.ShowFailure].
     */
    suspend fun setEmail(processId: String, prefilledEmail: String?, addToBackStack: Boolean): SelectAccount.Action
}
