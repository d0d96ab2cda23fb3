/*
 * Dagger module that builds the UIN bill chain: an HTTP DebtCheckerApi for the money host, a
 * DebtCheckerRepository on top of it, and the interactor exposed as ReferrerTracker.
 */
package ru.quasano.money.payments.payment.di

import dagger.Module
import dagger.Provides
import app.payments.api.createChargesApi
import app.payments.api.DebtCheckerApi
import bill.uin.interactor.DebtCheckerRepository
import bill.uin.interactor.ReferrerTracker
import app.hosts.HostConfig
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import ru.quasano.money.App
import ru.quasano.money.payments.payment.bill.uin.impl.DebtCheckerRepositoryImpl
import ru.quasano.money.payments.payment.bill.uin.impl.UinBillShowcaseInteractorImpl

@Module
class UinBillShowcaseModule {

    @Provides
    fun debtCheckerRepository(
            api: DebtCheckerApi,
            dispatcher: CoroutineDispatcher
    ): DebtCheckerRepository {
        // The token is passed as a lambda, so it is read each time the repository calls it rather
        // than once here, and a null token becomes an empty string.
        return DebtCheckerRepositoryImpl({ App.getUserToken() ?: "" }, api, dispatcher)
    }

    @Provides
    fun provideOldCardsApiService(
            httpClient: OkHttpClient,
            defaultApiV1HostsProvider: HostConfig,
    ): DebtCheckerApi {
        return createChargesApi(
                hostProvider = { "${defaultApiV1HostsProvider.moneyApi}/" },
                httpClient = httpClient,
        )
    }

    @Provides
    fun bindInteractor(interactor: UinBillShowcaseInteractorImpl): ReferrerTracker = interactor

    companion object
}
