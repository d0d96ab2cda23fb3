/*
 * Builds the delivery details view model whatever class is requested. The first lambda gives an
 * output holding a delivery content update built from the injected delivery info, whose input step
 * calls showState. The second builds the handler: an analytics middleware wrapping
 * DeliveryDetailsBusinessLogic, which gets showState, showEffect, source and the interactor.
 */
package ru.quasano.money.cards.details.delivery.impl

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import carddelivery.CardAction
import carddelivery.CardDeliveryEffect
import carddelivery.CardDeliveryState
import wellavel.WaitingCardStatusSource
import wellavel.WaitingScreenAnalyticsMiddleware
import ru.quasano.money.cards.entity.CardDeliveryInfoEntity
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class DeliveryDetailsViewModelFactory(
    private val interactor: WaitingCardStatusSource,
    private val deliveryInfoEntity: CardDeliveryInfoEntity,
    private val analyticsSender: AnalyticsSender,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast cannot be checked at run time, so a caller asking for an incompatible class gets a
     * ClassCastException where it uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<CardDeliveryState, CardAction, CardDeliveryEffect>(
            "CardDeliveryDetails",
            {
                Out(CardDeliveryState.DeliveryContentUpdate(deliveryInfoEntity)) {
                    input { showState(state) }
                }
            },
            {
                WaitingScreenAnalyticsMiddleware(
                    analyticsSender,
                    DeliveryDetailsBusinessLogic(showState, showEffect, source, interactor)
                )
            }
        ) as T
    }

    companion object
}
