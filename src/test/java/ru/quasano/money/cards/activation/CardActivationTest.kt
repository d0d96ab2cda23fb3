package ru.quasano.money.cards.activation

import analytics4.AnalyticsListener
import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import app.activatecard.ActivateCardInfoDomain
import app.cards.CardApi
import app.cards.activation.CardActivationInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pin.card.SetPinRequestDomain
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory
import cards.messages.CardApi as CardInfoApi
import ru.quasano.money.cards.activation.ActivationProcessState as P
import ru.quasano.money.next

/**
 * Activating a card, as the screen's factory builds it: the PAN finds the card, the code activates it, and the PIN the
 * user then enters is set on the card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardActivationTest {

    private val pinRequest = SetPinRequestDomain("pin-token", "https://acs")

    private class Server : CardApi {
        val confirmed = mutableListOf<Pair<String, String?>>()
        override fun tokenizePan(pan: String) = Outcome.Success("token-of-$pan")
        override fun confirmCard(cardId: String, code: String?) = Outcome.Success(Unit).also { confirmed += cardId to code }
        override fun fetchCardByToken(token: String): Outcome<ActivateCardInfoDomain> =
            Outcome.Success(ActivateCardInfoDomain(true, false, true, "card-1", null))
    }

    private inner class Pins : CardInfoApi {
        val set = mutableListOf<Pair<SetPinRequestDomain, String>>()
        override fun requestChangePin(id: String) = Outcome.Success(pinRequest)
        override fun setPin(request: SetPinRequestDomain, pin: String) = Outcome.Success(Unit).also { set += request to pin }
        override fun closeHceCard(cardId: String) = no()
        override fun closeCard(id: String) = no()
        override suspend fun getAdditionalInfoHceCard(cardId: String) = no()
        override fun suspendCard(id: String) = no()
        private fun no(): Nothing = error("unused")
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun panThenCodeActivatesTheCardAndSetsItsPin() {
        val server = Server()
        val pins = Pins()
        @Suppress("UNCHECKED_CAST")
        val viewModel = CardActivationViewModelFactory(CardActivationInteractor(server, pins), analytics)
            .create(ViewModel::class.java) as RuntimeViewModel<P, ActivationState, ActivationOutcome>
        next { viewModel.states.value as? P.Closed }

        viewModel.handleAction(ActivationState.SetPan("2200"))
        val codeRequired = P.ActivationCodeRequired("token-of-2200", "card-1", "2200", null, true)
        assertEquals(codeRequired, next { viewModel.states.value as? P.ActivationCodeRequired })

        viewModel.handleAction(ActivationState.ActivationCodeEntered("4321"))
        assertEquals(P.SetPinAwait("card-1", pinRequest), next { viewModel.states.value as? P.SetPinAwait })
        assertEquals(listOf("card-1" to "4321"), server.confirmed)

        viewModel.handleAction(ActivationState.SetPin("1234"))
        assertEquals(P.CardActivatedFinish("card-1"), next { viewModel.states.value as? P.CardActivatedFinish })
        assertEquals(listOf(pinRequest to "1234"), pins.set)
    }
}
