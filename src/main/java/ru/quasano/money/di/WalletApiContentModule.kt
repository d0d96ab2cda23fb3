package ru.quasano.money.di

import app.hosts.HostConfig
import app.barcode.BarcodeRecognitionApi
import app.barcode.BarcodeRecognitionRepository
import app.promo.createApiService
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.wallet.api.content.WalletApiContentRepositoryImpl

class WalletApiContentModule {

    /**
     * The token is read through a lambda on each use, so a later login or logout is seen; a null
     * token is passed on as an empty string.
     */
    fun provideWalletApiContentRepository(service: BarcodeRecognitionApi): BarcodeRecognitionRepository {
        return WalletApiContentRepositoryImpl(
            getInstanceId = { App.getUserToken() ?: "" },
            service = service,
        )
    }

    fun provideWalletApiContentService(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig
    ): BarcodeRecognitionApi {
        // the host is read once here; the base url lambda reads it again on each call
        defaultApiV1HostsProvider.moneyApi
        // createApiService reads the host from the lambda once, when it builds the service, so a
        // later change of the money API host needs a new service.
        return createApiService(
            hostProvider = { "${defaultApiV1HostsProvider.moneyApi}/" },
            httpClient = httpClient
        )
    }
}
