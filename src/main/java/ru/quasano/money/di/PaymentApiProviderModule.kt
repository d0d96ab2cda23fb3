/*
 * Builds the payment API service from a copy of the shared OkHttp client, so the defaults added
 * here stay off the shared instance.
 */
package ru.quasano.money.di

import common.applyDefaults
import app.hosts.HostConfig
import okhttp3.OkHttpClient
import api.ApiServiceFactory

class PaymentApiProviderModule {

    fun providePaymentApi(
        hostsProvider: HostConfig,
        okHttpClient: OkHttpClient
    ) = ApiServiceFactory.create(
        hostProvider = hostsProvider::paymentApi,
        httpClient = okHttpClient.newBuilder().applyDefaults()
    )
}
