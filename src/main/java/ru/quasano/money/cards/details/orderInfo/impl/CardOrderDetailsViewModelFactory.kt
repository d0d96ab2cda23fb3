/*
 * Builds the card order details view model by passing the key "cardOrderDetails" and two blocks to
 * e. The first block starts the content as CardOrderContent.Empty. The second block builds a
 * WaitingInfoReducer from the analytics sender and a CardOrderDetailsBusinessLogic. That business
 * logic's two suspend lambdas forward card closing and detail saving to the injected
 * CardOrderRepository.
 */
package ru.quasano.money.cards.details.orderInfo.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsListener
import cardorder.flow.CardOrderContent
import cardorder.flow.CardCloseAction
import cardorder.flow.CardOrderDetailsDependencies
import cardorder2.CardOrderRepository
import cardorder2.WaitingInfoReducer
import ru.evtatia.sdk.march.e
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

/**
 * View model factory for card order details
 *
 * Creates concrete wiring of [WaitingInfoReducer] with [CardOrderDetailsBusinessLogic]
 * backed by [cardOrderDetailsInteractor]
 */
class CardOrderDetailsViewModelFactory(
    private val cardOrderDetailsInteractor: CardOrderRepository,
    private val analyticsSender: AnalyticsListener
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never read, and whatever e returns is cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return e<CardOrderContent, CardCloseAction, CardOrderDetailsDependencies>(
            "cardOrderDetails",
            {
                f_2.a(CardOrderContent.Empty) {
                    f {
                        this@e.b()
                            .invoke(c())
                    }
                }
            },
            {
                // The business logic takes the results of b(), a() and c() in that order, followed
                // by the close and save lambdas.
                WaitingInfoReducer(
                    analyticsSender,
                    CardOrderDetailsBusinessLogic(
                        b(),
                        a(),
                        c(),
                        {
                            // Returns the repository's CardCloseAction for the given card id as
                            // is.
                            cardOrderDetailsInteractor.closeCard(it)
                        },
                        {
                            // Details may be null here, and the repository decides what action a
                            // null produces.
                            cardOrderDetailsInteractor.saveCardOrderDetails(it)
                        }
                    )
                )
            }
        ) as T
    }

    companion object
}
