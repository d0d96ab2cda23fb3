/*
 * Stand-in for the auth SDK's account API, which the tree does not hold: no sign-in service stands behind it, so
 * every account request fails with a TechnicalFailure and no account is ever returned.
 */
package ru.evtatia.sdk.auth.api.account

import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.TechnicalFailure

class UnavailableAccountRepository : AccountRepository {

    override suspend fun account(token: String): Result<UserAccount> = Result.failure(TechnicalFailure())
}
