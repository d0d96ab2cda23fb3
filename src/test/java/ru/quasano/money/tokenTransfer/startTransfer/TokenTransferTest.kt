package ru.quasano.money.tokenTransfer.startTransfer

import android.app.Application
import androidx.lifecycle.ViewModel
import api.error.TechnicalFailure
import auth.session.SessionTicketService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.auth.api.sessionTicket.method.SessionTicketResponse
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.next
import ru.quasano.money.tokenTransfer.startTransfer.domain.TransferAccountType
import ru.quasano.money.tokenTransfer.startTransfer.impl.StartTransferViewModelFactory
import transfer.TransferCommand
import transfer.TransferEvent
import transfer.TransferState
import transfer.state.TransferAccountData

/**
 * Moving the account to this app by token transfer, as the screen's factory builds it: accepting the transfer gets a
 * session ticket to hand to the other app, and the other app's answer for that ticket yields the account's data that
 * finishes the transfer; a refused ticket leaves the screen with the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenTransferTest {

    private val account = TransferAccountData(TransferAccountType.MIGRATED_ACCOUNT, theme = "dark")

    private class Server(private val ticket: Result<SessionTicketResponse>, private val data: TransferAccountData) :
        SessionTicketService {
        val messages = mutableListOf<Pair<String, String>>()
        override suspend fun requestSessionTicket() = ticket
        override suspend fun submitMessage(sessionTicket: String, message: String): Result<TransferAccountData> =
            Result.success(data).also { messages += sessionTicket to message }
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(server: Server) = StartTransferViewModelFactory(server).create(ViewModel::class.java)
        as RuntimeViewModel<TransferState, TransferEvent, TransferCommand>

    @Test
    fun theTicketsAnswerFinishesTheTransferWithTheAccount() {
        val server = Server(Result.success(SessionTicketResponse("ticket-1")), account)
        val viewModel = viewModelOf(server)

        viewModel.handleAction(TransferEvent.AcceptTransfer)
        assertEquals(TransferCommand.StartTransferring("ticket-1"), next { viewModel.effects.tryReceive().getOrNull() })

        viewModel.handleAction(TransferEvent.TransferDataReceived("ticket-1", "sealed-message"))
        assertEquals(TransferCommand.FinishTransferring(account), next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals(listOf("ticket-1" to "sealed-message"), server.messages)
    }

    @Test
    fun aRefusedTicketShowsTheError() {
        val viewModel = viewModelOf(Server(Result.failure(IllegalStateException()), account))

        viewModel.handleAction(TransferEvent.AcceptTransfer)

        val effect = next { viewModel.effects.tryReceive().getOrNull() }
        assertEquals(TechnicalFailure::class, (effect as TransferCommand.FailedMessage).failure::class)
        assertEquals(TransferState.Content(isLoading = false, isDialogVisible = false), viewModel.states.value)
    }
}
