/*
 * Creates the suggestions ApiService for the moneyApi host with an Instance-Id header. The user
 * token is read once, when this method runs, so a later token change does not reach this header
 * map.
 */
package ru.quasano.money.di

import app.hosts.HostConfig
import okhttp3.OkHttpClient
import ru.quasano.money.App
import api.client.ApiService
import api.client.ClientFactory

class SuggestionApiProviderModule {

    fun provideSuggestionsApiService(
        httpClient: OkHttpClient,
        hostsProvider: HostConfig
    ): ApiService = ClientFactory.createClient(
        hostProvider = hostsProvider::moneyApi,
        httpClient = httpClient,
        headers = hashMapOf(
            "Instance-Id" to (App.getUserToken() ?: "")
        )
    )
}
