/*
 * Builds the CardApi for the payment host from a copy of the shared client with defaults applied.
 * It adds an Instance-Id header, and the user token in that header is read only once, at provision
 * time.
 */
package ru.quasano.money.di

import common.applyDefaults
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.App
import app.cards.client.create
import app.cards.client.CardApi

class TransferApiProviderModule {

    fun provideTransferApi(
        hostsProvider: HostConfig,
        okHttpClient: OkHttpClient,
    ): CardApi {
        val client = okHttpClient
            .newBuilder()
            .applyDefaults()

        return create(
            hostProvider = hostsProvider::paymentApi,
            httpClient = client,
            headers = hashMapOf("Instance-Id" to (App.getUserToken() ?: ""))
        )
    }
}
