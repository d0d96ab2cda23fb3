/*
 * provideStaticApi builds a ContentApi. createRepository hands that API, together with a private
 * preferences file, Gson and an IO dispatcher, to MultiCurrencyStaticInfoRepositoryImpl, which it
 * returns as ContentSource.
 */
package ru.quasano.money.immutable.content.di

import android.content.Context

import com.google.gson.Gson

import content.ContentApi
import content.createContentApi
import content.ContentSource

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.OkHttpClient

import app.hosts.HostConfig

import ru.quasano.money.immutable.content.MultiCurrencyStaticInfoRepositoryImpl

class StaticContentModule {

    fun createRepository(
        context: Context,
        staticContentApi: ContentApi,
        gson: Gson,
        ioDispatcher: CoroutineDispatcher
    ): ContentSource {
        // The repository gets this named private file, and Android returns the same instance for
        // the same name.
        val sharedPreferences = context.getSharedPreferences(
            "MultiCurrencyStaticContent", Context.MODE_PRIVATE
        )
        return MultiCurrencyStaticInfoRepositoryImpl(
            context, staticContentApi, sharedPreferences, gson, ioDispatcher
        )
    }

    /**
     * The host is passed as a lambda, so hostsProvider.moneyApi is read each time the lambda runs.
     * The client is built from httpClient's builder with nothing changed, so it keeps the same
     * settings.
     */
    fun provideStaticApi(
        httpClient: OkHttpClient,
        hostsProvider: HostConfig
    ): ContentApi = createContentApi(
        { hostsProvider.moneyApi }, httpClient.newBuilder().build()
    )

}
