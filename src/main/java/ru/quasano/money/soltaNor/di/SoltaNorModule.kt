/*
 * Wires the notification feed network layer: builds NotificationFeedApi on the given OkHttp client
 * and hands it to SoltaNorRepositoryImpl.
 */
package ru.quasano.money.soltaNor.di

import app.hosts.HostConfig
import app.notifications.api.create
import okhttp3.OkHttpClient
import app.notifications22.SoltaNorRepository
import ru.quasano.money.soltaNor.repository.SoltaNorRepositoryImpl
import ru.evtatia.sdk.wallet_api_feed_notification_specification.api.NotificationFeedApi

class SoltaNorModule {

    /**
     * The base URL is moneyApi with a trailing slash added, read through a lambda passed to
     * create.
     */
    fun provideNotificationFeedApi(httpClient: OkHttpClient, defaultApiV2HostsProvider: HostConfig): NotificationFeedApi {
        return create(
            { defaultApiV2HostsProvider.moneyApi + "/" },
            httpClient
        )
    }

    fun provideRepository(notificationFeedApi: NotificationFeedApi): SoltaNorRepository {
        return SoltaNorRepositoryImpl(notificationFeedApi)
    }
}
