package ru.quasano.money.transfers.transfersToSng

import analytics4.AnalyticsListener
import android.app.Application
import api.result.Outcome
import app.content.SngCardOption
import app.content.TransfersToSngResponse
import app.transfer.sng.TransferToSngItem
import app.transfer.state.TransferEffect
import app.transfer.state.TransferNavigation
import app.transfer.state.TransferScreenState
import content.ContentApi2
import kotlinx.coroutines.channels.ReceiveChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.banks.model.SngBankCardType
import ru.quasano.money.immutable.content.model.SngBankCardType as SngBankCardTypeResponse
import ru.quasano.money.next
import ru.quasano.money.transfers.transfersToSng.di.TransfersToSngModule

/**
 * Transferring abroad, as the screen's module builds it: the card options come from the content server, and choosing
 * one opens the card transfer for that card's bank.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransfersToSngTest {

    private class Server : ContentApi2 {
        override fun getTransfersToSng() = Outcome.Success(
            TransfersToSngResponse(listOf(SngCardOption(SngBankCardTypeResponse.ELCART, "Elcart", "Kyrgyzstan", true)))
        )
        override fun getAccountIdentificationMethods() = throw UnsupportedOperationException()
        override fun getShoppingPromos() = throw UnsupportedOperationException()
        override fun getMulticurrency() = throw UnsupportedOperationException()
        override fun getAccountIdentificationInfo() = throw UnsupportedOperationException()
        override fun getAccountRequisites() = throw UnsupportedOperationException()
        override fun getArticlesTypes() = throw UnsupportedOperationException()
    }

    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) = Unit
    }

    @Test
    fun aCardOptionOpensTheTransferForItsBank() {
        val module = TransfersToSngModule()
        @Suppress("UNCHECKED_CAST")
        val viewModel = module.provideViewModel(module.provideInteractor(module.provideRepository(Server())), analytics)
            as RuntimeViewModel<TransferScreenState, TransferEffect, TransferNavigation>
        next { viewModel.states.value as? TransferScreenState.Loading }

        viewModel.handleAction(TransferEffect.Loading)
        assertEquals(
            TransferScreenState.Content(listOf(TransferToSngItem(SngBankCardType.ELCART, "Elcart", "Kyrgyzstan", true))),
            next { viewModel.states.value as? TransferScreenState.Content }
        )

        viewModel.handleAction(TransferEffect.StartTransferToCard("Elcart", true))
        assertEquals(
            TransferNavigation.StartTransferToCard("walletapp://transfer_select/w2c?cardProvider=Elcart"),
            viewModel.effects.next()
        )
    }

    /** Runs the main looper, where the runtime renders, until there is something to read or the time is up. */
    private fun <T> ReceiveChannel<T>.next(): T = next { tryReceive().getOrNull() }
}
