package ru.evtatia.sdk.auth.api.webAuthorization

/**
 * Authorizes web pages opened inside the application for the signed-in account.
 */
interface WebAuthorizationRepository {

    /**
     * Asks the server for the address that opens [url] already signed in as the account [accountId];
     * a failed result holds a [ru.evtatia.sdk.auth.api.model.Failure].
     */
    suspend fun getLandingUrl(accountId: String, url: String): Result<String>
}
