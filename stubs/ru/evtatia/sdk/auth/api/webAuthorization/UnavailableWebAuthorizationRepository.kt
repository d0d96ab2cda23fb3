/*
 * Stand-in for the auth SDK's web authorization API, which the tree does not hold: no sign-in service stands behind
 * it, so every landing address request fails with a TechnicalFailure and no address is ever returned.
 */
package ru.evtatia.sdk.auth.api.webAuthorization

import ru.evtatia.sdk.auth.api.model.TechnicalFailure

class UnavailableWebAuthorizationRepository : WebAuthorizationRepository {

    override suspend fun getLandingUrl(accountId: String, url: String): Result<String> =
        Result.failure(TechnicalFailure())
}
