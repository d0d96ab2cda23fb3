/*
 * Provides the enrollment network APIs and an identification status source built on one of them.
 * provideEnrollmentApi passes the host unchanged and builds its client from a new builder of the
 * shared OkHttpClient via buildApiClient. provideIdentificationStatusApi appends "/" to the same
 * host and uses the shared client as is.
 */
package ru.quasano.money.auth.di

import dagger.Module
import dagger.Provides
import enrollment.EnrollmentApi
import enrollment.create
import enrollment.createEnrollmentApi
import app.hosts.HostConfig
import app.auth.IdentificationStatusRepository
import app.auth.IdentificationStatusSource
import network.buildApiClient
import okhttp3.OkHttpClient
import ru.quasano.money.auth.enrollment.EnrollmentService

@Module
class EnrollmentModule {

    @Provides
    fun provideEnrollmentApi(
        hostsProvider: HostConfig,
        okHttpClient: OkHttpClient
    ): EnrollmentApi {
        return create(
            hostProvider = { hostsProvider.moneyApi },
            httpClient = buildApiClient(okHttpClient.newBuilder())
        )
    }

    @Provides
    fun provideIdentificationStatusApi(
        httpClient: OkHttpClient,
        defaultApiV1HostsProvider: HostConfig
    ): EnrollmentService {
        return createEnrollmentApi(
            hostProvider = { defaultApiV1HostsProvider.moneyApi + "/" },
            httpClient = httpClient
        )
    }

    @Provides
    fun provideIdentificationStatusRepository(
        identificationStatusApi: EnrollmentService
    ): IdentificationStatusSource {
        // The repository is given the EnrollmentService from the provider above; Dagger supplies
        // it.
        return IdentificationStatusRepository(
            identificationStatusApi = identificationStatusApi
        )
    }
}
