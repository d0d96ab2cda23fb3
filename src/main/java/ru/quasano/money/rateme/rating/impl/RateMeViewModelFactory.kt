/*
 * Creates the rate-me view model, a RuntimeViewModel named "rateMe" that starts from a rating
 * request for the stored location. Its logic is RateMeBusinessLogic over the repository, wrapped
 * in RateMeAnalyticsDecorator with the analytics listener.
 */
package ru.quasano.money.rateme.rating.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import rateme3.RateMeAnalyticsDecorator
import rateme3.RateMeRepository
import ru.quasano.money.rateme.rating.RateMeRatingState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class RateMeViewModelFactory(
    private val location: String,
    private val interactor: RateMeRepository,
    private val analyticsSender: AnalyticsListener
): ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read, so each call returns a new RuntimeViewModel, cast unchecked to
     * whatever T the caller asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel(
            "rateMe",
            {
                // Start with the rating request and show it as the first state
                f_2(RateMeRatingState.RatingRequest(location)) {
                    f {
                        this@RuntimeViewModel.b().invoke(c())
                    }
                }
            },
            {
                // The business logic gets the repository, and the decorator wraps it together with
                // the analytics listener.
                RateMeAnalyticsDecorator(
                    analyticsSender,
                    RateMeBusinessLogic(
                        b(),
                        a(),
                        c(),
                        interactor
                    )
                )
            }
        ) as T
    }

    companion object
}
