/*
 * Builds a WalletOperationService on an HTTP client that sends a bearer token. The client is
 * derived from the one HttpClientFactory creates, with trust-manager, language-header and logging
 * steps added. Both public methods read the access token from the provider's current account and
 * delegate to createService. They differ only in the order of their parameters.
 */
package ru.quasano.money.wallet.api

import account.AccountProvider
import android.content.Context
import api.result.AuthInterceptor
import api.result.HttpClientFactory
import api.result.UserAgentProvider
import api.result.addLanguageHeader
import network.applyTrustManager
import api.result.stripLogging
import app.hosts.HostConfig
import wallet.api.services.WalletOperationService
import wallet.api.services.createWalletOperationService

object WalletOperationServiceFactory {
    private fun createService(
        context: Context,
        userAgentProvider: UserAgentProvider,
        defaultApiV2HostsProvider: HostConfig,
        authToken: String
    ): WalletOperationService {
        // Starts from the client returned by HttpClientFactory and rebuilds it with the auth
        // interceptor, trust manager, language header and logging step added in that order.
        val apiClient =
            HttpClientFactory.createHttpClient(
                context = context,
                userAgentProvider = userAgentProvider,
            )
                .newBuilder()
                .addInterceptor(AuthInterceptor { "Bearer $authToken" })
                .applyTrustManager(context = context)
                .addLanguageHeader()
                .stripLogging()
        // The host is read inside a lambda and gets a trailing slash appended, so a moneyApi
        // ending in /v2 gives a base ending in /v2/.
        return createWalletOperationService(
            { defaultApiV2HostsProvider.moneyApi + "/" },
            apiClient
        )
    }

    /**
     * The token is read once here and captured as a fixed string by the interceptor lambda, so a
     * later token change is not seen by this service. A null account throws NullPointerException
     * through !!.
     */
    fun createServiceWithAccessToken(
        context: Context,
        accountProvider: AccountProvider,
        userAgent: UserAgentProvider,
        defaultApiV2HostsProvider: HostConfig
    ): WalletOperationService {
        return createService(
            context = context,
            userAgentProvider = userAgent,
            defaultApiV2HostsProvider = defaultApiV2HostsProvider,
            authToken = accountProvider.account!!.accessToken
        )
    }

    /**
     * Gives the same result as createServiceWithAccessToken; only the positions of the userAgent
     * and accountProvider parameters differ.
     */
    fun createServiceWithAccount(
        context: Context,
        userAgent: UserAgentProvider,
        accountProvider: AccountProvider,
        defaultApiV2HostsProvider: HostConfig
    ): WalletOperationService {
        return createService(
            context = context,
            userAgentProvider = userAgent,
            defaultApiV2HostsProvider = defaultApiV2HostsProvider,
            authToken = accountProvider.account!!.accessToken
        )
    }
}
