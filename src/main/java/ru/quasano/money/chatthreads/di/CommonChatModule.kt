/*
 * Dagger module binding the chat fragment factory to its implementation and building a chain:
 * OkHttpClient and HostConfig yield the IntegrationTokenApi, which in turn backs the
 * ThreadsInfoSource.
 */
package ru.quasano.money.chatthreads.di

import dagger.Module
import dagger.Provides
import app.hosts.HostConfig
import chatthreads2.IntegrationTokenApi
import chatthreads2.createIntegrationTokenApi
import okhttp3.OkHttpClient
import app.chat.provider.ChatFragmentFactory
import app.chat.provider.ChatFragmentFactoryImpl
import app.chatthreads2.ThreadsInfoSource
import app.chatthreads2.ThreadsInfoSourceImpl

@Module
internal class CommonChatModule {

    @Provides
    fun provideFeatureFragmentFactory(chatThreadsFeatureFragmentFactoryImpl: ChatFragmentFactoryImpl): ChatFragmentFactory {
        return chatThreadsFeatureFragmentFactoryImpl
    }

    @Provides
    fun provideThreadsIntegrationApi(httpClient: OkHttpClient, apiV2HostsProvider: HostConfig): IntegrationTokenApi {
        // newBuilder().build() gives a separate client that starts from the injected client's
        // settings; the host is passed as a reference to moneyApi, so it is read whenever the API
        // invokes it.
        return createIntegrationTokenApi(
            hostProvider = apiV2HostsProvider::moneyApi,
            httpClient = httpClient.newBuilder().build()
        )
    }

    /**
     * Unscoped, so each injection point receives a new ThreadsInfoSourceImpl and a new API.
     */
    @Provides
    fun provideThreadsRepository(
        threadsIntegrationApi: IntegrationTokenApi
    ): ThreadsInfoSource {
        return ThreadsInfoSourceImpl(
            threadsIntegrationApi = threadsIntegrationApi
        )
    }
}
