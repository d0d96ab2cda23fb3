/*
 * Builds the add-to-Google-Pay view model for one card by passing d a screen tag, a starting state
 * from i_2.c, a reducer and a command handler. The start is Content with no tokenization info plus
 * a command to update that card's tokenization state. Reduction goes through
 * AddToGooglePayTracker; commands go to an OrderCardFinishCommandProcessor over both injected
 * services.
 */
package ru.quasano.money.cards.info.addToGooglePay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import analytics4.AnalyticsListener

import cards.issuing.CardDetailsService
import cards.issuing.CardIssuingService

import cards.addtogooglepay.flow.AddToGooglePayTracker
import cards.finish.FinishCardOrderMappers

import ru.quasano.money.cards.info.addToGooglePay.impl.CardInfoAddToGooglePayBusinessLogic
import ru.quasano.money.cards.order.finish.command.Command
import ru.quasano.money.cards.order.finish.command.OrderCardFinishCommandProcessor

import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.i_2

class CardInfoAddToGooglePayViewModelFactoryImpl(
    private val cardId: String,
    private val analyticsSender: AnalyticsListener,
    private val cardOrderRepository: CardIssuingService,
    private val cardTokenizationRepository: CardDetailsService
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails this check with IllegalStateException.
        check(modelClass === g_2::class.java)

        val commandProcessor = OrderCardFinishCommandProcessor(
            cardRepository = cardOrderRepository,
            tokenizationRepository = cardTokenizationRepository
        )

        // The cast to T holds only because the check above admits g_2 alone.
        @Suppress("unchecked_cast")
        return d(
            "CardInfoAddToGooglePay",
            i_2.c(
                CardInfoAddToGooglePayState.Content(cardId, null),
                Command.UpdateCardTokenizationStateCommand(FinishCardOrderMappers::toHandledAction, cardId)
            ),
            AddToGooglePayTracker(analyticsSender, CardInfoAddToGooglePayBusinessLogic())::reduce,
            commandProcessor::process
        ) as T
    }

    companion object
}
