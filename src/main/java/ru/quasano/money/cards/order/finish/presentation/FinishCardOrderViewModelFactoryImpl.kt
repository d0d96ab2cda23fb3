/*
 * Builds the object behind the finish-card-order screen, accepting only requests for g_2 and
 * rejecting any other class. It packs the three ids into a FinishOrderCardInfo and passes d the
 * feature name, an i_2.c pair of a Loading state and a LoadRecommendationsCommand for that card,
 * the tracker's reduce function and the processor's process function. The processor holds both
 * injected services.
 */
package ru.quasano.money.cards.order.finish.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics4.AnalyticsSender
import cards.finish.FinishCardOrderTracker
import cards.finish.FinishCardOrderMappers
import app.cards.issue.FinishOrderCardInfo
import cards.issuing.CardDetailsService
import cards.issuing.CardIssuingService
import cards.tokenization.CardTokenizationViewState
import ru.quasano.money.cards.order.finish.command.Command
import ru.quasano.money.cards.order.finish.command.OrderCardFinishCommandProcessor
import ru.quasano.money.cards.order.finish.impl.FinishCardOrderBusinessLogic
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.i_2

/**
 * Фабрика для создания объекта, управляющего состоянием экрана завершения заказа карты, базирующийся на March
 */
internal class FinishCardOrderViewModelFactoryImpl(
    private val paymentId: String?,
    private val cardId: String,
    private val issuanceRequestId: String,
    private val analyticsSender: AnalyticsSender,
    private val cardOrderRepository: CardIssuingService,
    private val cardTokenizationRepository: CardDetailsService
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // check throws IllegalStateException for any other class, so the unchecked cast on return
        // is reached only when T is g_2.
        check(modelClass == g_2::class.java)

        // Only the card id, issuance request id and payment id are set; paymentId may itself be
        // null, and the five trailing fields stay null.
        val cardInfo = FinishOrderCardInfo(cardId, issuanceRequestId, paymentId, null, null, null, null, null)

        val fp = OrderCardFinishCommandProcessor(
            cardRepository = cardOrderRepository,
            tokenizationRepository = cardTokenizationRepository
        )

        val marchViewModel: g_2<*, *, *> = d(
            "FinishCardOrderFeature",
            i_2.c(
                CardTokenizationViewState.Loading(
                    cardInfo = cardInfo,
                    tokenizationInfo = null
                ),
                Command.LoadRecommendationsCommand(
                    FinishCardOrderMappers::toAction,
                    cardInfo.cardId,
                    cardInfo.issuanceRequestId
                )
            ),
            FinishCardOrderTracker(
                analyticsSender = analyticsSender,
                businessLogic = FinishCardOrderBusinessLogic()
            )::reduce,
            fp::process
        )
        return marchViewModel as T
    }
}
