/*
 * Builds the order coordinator view model from a start step. create turns the step into an initial
 * triple of order step, optional startup command and effect, then passes it to d with
 * CardIssueReducer's reduce and the command processor's execute under the name
 * OrderCoordinatorFeature. The repositories reach only the processor; analytics, navigation and
 * card type reach only the reducer.
 */
package ru.quasano.money.cards.order

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cardissue.CardIssueReducer
import app.cards.navigation.CardNavigator
import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import cards.issuing.CardIssuingService
import cards.issuing.CardsSyncAction
import ru.quasano.money.cards.order.coordinator.command.OrderCoordinatorCommand
import ru.quasano.money.cards.order.coordinator.command.OrderCoordinatorCommandProcessor
import ru.quasano.money.cards.order.coordinator.impl.OrderCoordinatorBusinessLogic
import ru.quasano.money.cards.order.coordinator.impl.transformCardOrderResponse
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.d
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.i_2

internal class OrderCoordinatorViewModelFactoryImpl(
    private val cardRepository: CardIssuingService,
    private val appUpdateRepository: CardsSyncAction,
    private val initStep: CardOrderLogicInitStep,
    private val analyticsSender: AnalyticsListener,
    private val integration: CardNavigator
) : ViewModelProvider.NewInstanceFactory() {

    companion object {}

    /**
     * Each variant becomes the first step. Design selection goes to i_2.a with only that step,
     * while processing goes to i_2.c with the step plus a command to run at start.
     */
    private fun getInitState(
        initStep: CardOrderLogicInitStep
    ): Triple<OrderStep, Command<*, CardOrderState>?, OrderEffect?> {
        return when (initStep) {
            is CardOrderLogicInitStep.SelectDesignStep -> i_2.a(
                OrderStep.SelectDesign(
                    initStep.cardType,
                    initStep.issueParameters
                )
            )
            is CardOrderLogicInitStep.OrderProcessStep -> i_2.c(
                OrderStep.Process(
                    initStep.cardType,
                    initStep.orderData,
                    initStep.multicurrencyPackageAdded,
                    initStep.issuanceId,
                    initStep.paymentId
                ),
                // an existing issuance is confirmed, otherwise a new order is created
                if (initStep.issuanceId != null) {
                    run {
                        // Confirming passes only the issuance id and order data; the multicurrency
                        // flag travels solely inside the Process step.
                        OrderCoordinatorCommand.ConfirmOrderCommand(::transformCardOrderResponse, initStep.issuanceId, initStep.orderData)
                    }
                } else {
                    run {
                        // A new order is created without additional accounts.
                        OrderCoordinatorCommand.CreateOrderCommand(::transformCardOrderResponse, initStep.orderData, initStep.multicurrencyPackageAdded, additionalAccounts = null)
                    }
                }
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only g_2 is accepted; any other class throws IllegalStateException, which keeps the
        // unchecked cast to T below consistent.
        check(modelClass == g_2::class.java)

        // Each create call gets a fresh processor bound to this factory's two repositories.
        val processor = OrderCoordinatorCommandProcessor(cardRepository, appUpdateRepository)

        // A new reducer with its own OrderCoordinatorBusinessLogic is built per call, and reduce
        // and execute are passed as function references.
        return d(
            "OrderCoordinatorFeature",
            getInitState(initStep),
            CardIssueReducer(
                analyticsSender = analyticsSender,
                cardType = initStep.cardType,
                integration = integration,
                businessLogic = OrderCoordinatorBusinessLogic()
            )::reduce,
            processor::execute
        ) as T
    }
}
