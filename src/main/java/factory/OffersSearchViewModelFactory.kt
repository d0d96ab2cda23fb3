/*
 * Creates the offers search view model for a ViewModelProvider, passing its four dependencies to
 * the constructor by name. Each call to create makes a new instance.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.common.action.Runners
import java.util.concurrent.ScheduledExecutorService
import repository.OfferApiRepository
import ru.quasano.money.offers.search.domain.OffersSearchViewModelImpl

/**
 * Builds the offers search view model; it only supports [OffersSearchViewModelImpl], and any other
 * class fails the check.
 */
class OffersSearchViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val offerApiRepository: OfferApiRepository,
    private val executors: Runners,
    private val scheduledExecutor: ScheduledExecutorService
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test is exact class equality, so asking for any other class, even a supertype of the
        // view model, throws IllegalStateException here.
        check(modelClass == OffersSearchViewModelImpl::class.java)
        // The unchecked cast holds because the check above allows only this one class.
        return OffersSearchViewModelImpl(
            analyticsSender = analyticsSender,
            offerApiRepository = offerApiRepository,
            executors = executors,
            scheduledExecutor = scheduledExecutor
        ) as T
    }
}
