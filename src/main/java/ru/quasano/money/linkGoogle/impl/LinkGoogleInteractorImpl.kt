/*
 * Turns each step of linking a Google account into a LinkGoogleEvent: whether the current account
 * is identified, the landing URL from the web authorization repository, and the query parameters
 * of the redirect URL. startAuth and loadStartPage read the account with !!, so a missing account
 * throws instead of yielding an event.
 */
package ru.quasano.money.linkGoogle.impl

import android.net.Uri
import account.AccountProvider
import ru.quasano.money.linkGoogle.LinkGoogleEvent
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import webauth.LinkGoogleInteractor

internal class LinkGoogleInteractorImpl(
    private val accountProvider: AccountProvider,
    private val webRepository: WebAuthorizationRepository
) : LinkGoogleInteractor {
    override suspend fun startAuth(): LinkGoogleEvent {
        return if (accountProvider.account!!.accountInfo.isIdentified) {
            LinkGoogleEvent.Refresh
        } else {
            LinkGoogleEvent.Back
        }
    }

    override suspend fun loadStartPage(startPageUrl: String?): LinkGoogleEvent {
        // A null start URL ends the flow with Close, without calling the repository.
        if (startPageUrl == null) return LinkGoogleEvent.Close

        // On success the repository's landing URL replaces the given one; any failure becomes
        // Close.
        return webRepository.getLandingUrl(accountProvider.account!!.accountId, startPageUrl)
            .fold({
                LinkGoogleEvent.StartWebViewLink(
                    startPageUrl = it
                )
            }) {
                LinkGoogleEvent.Close
            }
    }

    override suspend fun processResponseUrl(responseUrl: String): LinkGoogleEvent {
        val uri = Uri.parse(responseUrl)
        val gspResult = uri.getQueryParameter("gspResult")
        val authenticationResponse = uri.getQueryParameter("gspAuthenticationResponse")
        // Example: gspResult=100&gspAuthenticationResponse=abc gives HandleResponseSuccess with
        // "abc"; 100 without that parameter, or any unlisted code, falls to Retry.
        return when {
            gspResult == "100" && authenticationResponse != null -> LinkGoogleEvent.HandleResponseSuccess(
                data = authenticationResponse
            )

            // Code 202 fails even if the response parameter is missing, so data may be null.
            gspResult == "202" -> LinkGoogleEvent.HandleResponseFailed(
                data = authenticationResponse
            )

            else -> LinkGoogleEvent.Retry
        }
    }
}
