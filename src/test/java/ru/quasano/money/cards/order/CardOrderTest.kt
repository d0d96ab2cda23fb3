package ru.quasano.money.cards.order

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.error.TechnicalFailure
import api.result.Outcome
import app.cards.navigation.CardNavigator
import app.order.flow.CardOrderState as Action
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import card.order.CardOrderState
import cards.issuing.CardIssuingService
import cards.issuing.CardsSyncAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.domain.OrderData
import java.lang.reflect.Proxy
import ru.quasano.money.next

/**
 * Ordering a card, as the order coordinator's factory builds it: the order's issuance request is confirmed and the
 * issued card ends the flow in success; a refused order goes back to the design choice with its error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardOrderTest {

    private val order = OrderData("category-1", "option-1", "design-1")

    /** The issuing server: a new order gets [created], a confirmed request is issued as card-1. */
    private class Server(private val created: Outcome<CardOrderState>) : CardIssuingService by proxy() {
        val calls = mutableListOf<String>()
        override suspend fun issueOrder(order: OrderData, multicurrency: Boolean, accounts: List<String>?) =
            created.also { calls += "order ${order.optionId}" }
        override suspend fun issueCardByRequest(order: OrderData, request: String): Outcome<CardOrderState> =
            Outcome.Success(CardOrderState.CardIssuedState("card-1", request, order)).also { calls += "confirm $request" }
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: Server) = OrderCoordinatorViewModelFactoryImpl(
        server, proxy<CardsSyncAction>(), CardOrderLogicInitStep.OrderProcessStep(YmCardType.VIRTUAL, order, null, null, false),
        analytics, proxy<CardNavigator>()
    ).create(RuntimeViewModel::class.java as Class<ViewModel>) as RuntimeViewModel<OrderStep, Action, OrderEffect>

    @Test
    fun anOrderIsConfirmedAndTheCardIssued() {
        val server = Server(Outcome.Success(CardOrderState.IssuanceRequestState("request-1", order)))
        val viewModel = viewModelOf(server)

        assertEquals(
            OrderStep.OrderSuccess(YmCardType.VIRTUAL, "request-1", "card-1", null),
            next { viewModel.states.value as? OrderStep.OrderSuccess }
        )
        assertEquals(listOf("order option-1", "confirm request-1"), server.calls)
    }

    @Test
    fun aRefusedOrderGoesBackToTheDesignWithItsError() {
        val failure = TechnicalFailure()
        val viewModel = viewModelOf(Server(Outcome.Failure(failure)))

        assertEquals(OrderEffect.Error(failure), next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(OrderStep.SelectDesign(YmCardType.VIRTUAL, null), next { viewModel.states.value as? OrderStep.SelectDesign })
    }
}

/** A [T] whose every call fails. */
private inline fun <reified T> proxy(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T
