/*
 * Wires the transfers-to-SNG screen's dependencies by hand: a HistoryRepositoryImpl over the
 * content API is wrapped by TransfersToSngInteractorImpl, which provideViewModel then combines
 * with the analytics sender into an AnalyticsTrackingReducer around TransfersToSngBusinessLogic.
 * The parameter types fix the call order, since each provider consumes the result of the one
 * before it.
 */
package ru.quasano.money.transfers.transfersToSng.di

import androidx.lifecycle.ViewModel
import analytics4.AnalyticsListener
import content.ContentApi
import ru.quasano.money.transfers.transfersToSng.impl.TransfersToSngBusinessLogic
import ru.quasano.money.transfers.transfersToSng.impl.TransfersToSngInteractorImpl
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import app.catalog.transfers.AnalyticsTrackingReducer
import app.catalog.transfers.TransfersRepository
import app.transfer.state.TransferScreenState
import transfer.history.HistoryRepository
import transfer.history.HistoryRepositoryImpl

class TransfersToSngModule {

    fun provideRepository(
        staticContentApi: ContentApi
    ): HistoryRepository {
        return HistoryRepositoryImpl(staticContentApi)
    }

    fun provideInteractor(
        repository: HistoryRepository,
    ): TransfersRepository {
        // The interactor is returned as TransfersRepository, which is the type provideViewModel
        // asks for.
        return TransfersToSngInteractorImpl(repository)
    }

    fun provideViewModel(
        interactor: TransfersRepository,
        analyticsSender: AnalyticsListener
    ): ViewModel {
        return e(
            "TransfersToSng",
            {
                // Starts from the loading state
                f_2.c.a(TransferScreenState.Loading) {
                    f { this@e.b().invoke(this@a.c()) }
                }
            },
            {
                // The business logic holds the interactor for its loads and is wrapped in the
                // analytics reducer together with the sender given to this provider.
                AnalyticsTrackingReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = TransfersToSngBusinessLogic(b(), a(), c(), interactor)
                )
            }
        )
    }

    companion object
}
