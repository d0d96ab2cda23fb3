/*
 * Builds the card activation ViewModel for ViewModelProvider. create passes e a "CardActivation"
 * label and two lambdas: one starts from ActivationProcessState.Closed, the other wraps
 * CardActivationBusinessLogic, built on interactor, in CardActivationAnalyticsReducer so
 * analyticsSender sees its work.
 */
package ru.quasano.money.cards.activation.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import app.cards.activation.CardActivationApi
import app.cards.activation.CardActivationAnalyticsReducer
import ru.quasano.money.cards.activation.ActivationProcessState
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
* Factory to create ViewModel
*
* @property interactor business logic executor
* @property analyticsSender analytics listener
*/
class CardActivationViewModelFactory(
    private val interactor: CardActivationApi,
    private val analyticsSender: AnalyticsListener,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every request gets the same kind of object. Because T is
        // erased, a mismatched type fails where the caller uses the result, not at this cast.
        return e(
            "CardActivation",
            {
                f_2.c.a(ActivationProcessState.Closed) {
                    f {
                        this@e.b()(c())
                    }
                }
            },
            {
                CardActivationAnalyticsReducer(analyticsSender,
                    CardActivationBusinessLogic(
                        b(), a(), c(), interactor
                    ))
            }
        ) as T
    }

    companion object
}
