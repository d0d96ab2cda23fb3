package ru.evtatia.sdk.auth.api.account

import ru.evtatia.sdk.auth.api.account.model.UserAccount

/**
 * Access to the account an authorization token belongs to.
 */
interface AccountRepository {

    /**
     * Loads the account of [token]; a failed result holds a
     * [ru.evtatia.sdk.auth.api.model.Failure].
     */
    suspend fun account(token: String): Result<UserAccount>
}
