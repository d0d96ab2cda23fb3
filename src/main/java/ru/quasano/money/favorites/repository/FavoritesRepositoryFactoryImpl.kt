/*
 * Builds favorites API clients that share one host setting but authorize requests differently.
 * Each call returns a new repository over a new gateway. The aux-token variant adds a bearer
 * header to a copy of the default client. The default variant reuses the already authorized
 * client, and both variants strip logging.
 */
package ru.quasano.money.favorites.repository

import api.result.AuthInterceptor
import api.result.stripLogging
import app.api.gateway.createApiGateway
import app.favorites.FavoritesApi
import app.favorites.FavoritesApiProvider
import app.hosts.HostConfig
import okhttp3.OkHttpClient

class FavoritesRepositoryFactoryImpl(
    private val authorizedHttpClient: OkHttpClient,
    private val hostsProvider: HostConfig,
    private val defaultHttpClient: OkHttpClient,
) : FavoritesApiProvider {

    /**
     * A null auxToken is still put into the template, so the header then reads "Bearer null".
     */
    override fun withAuxToken(auxToken: String?): FavoritesApi {
        return FavoritesRepositoryImpl(
            createApiGateway(
                hostProvider = { hostsProvider.moneyApi },
                httpClient = defaultHttpClient.newBuilder()
                    .addInterceptor(AuthInterceptor {
                        "Bearer $auxToken"
                    }).stripLogging()
            )
        )
    }

    override fun getDefault(): FavoritesApi {
        return FavoritesRepositoryImpl(
            createApiGateway(
                hostProvider = { hostsProvider.moneyApi },
                httpClient = authorizedHttpClient.newBuilder().stripLogging()
            )
        )
    }

}
