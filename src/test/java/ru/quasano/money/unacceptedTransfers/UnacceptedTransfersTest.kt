package ru.quasano.money.unacceptedTransfers

import android.app.Application
import androidx.lifecycle.ViewModel
import api.result.Outcome
import app.dao.OperationDao
import operation.history.OperationHistoryRepositoryImpl
import operation.history3.OperationHistoryRepository
import operations.state.LoadingState
import operations.state.OperationsState
import operations.state.ScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationHistory
import ru.quasano.money.model.OperationStatus
import ru.quasano.money.next
import ru.quasano.money.unacceptedTransfers.impl.UnacceptedTransfersViewModelFactory
import java.lang.reflect.Proxy

/**
 * Incoming transfers waiting to be accepted, as the screen's factory builds it: the account's unaccepted transfers
 * load from the server, and the next page is appended to them from where the first one ended.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnacceptedTransfersTest {

    private fun transfer(id: String) = Operation.Builder().operationId(id).status(OperationStatus.IN_PROGRESS).create()

    private val first = listOf(transfer("t1"), transfer("t2"))
    private val second = listOf(transfer("t3"))

    /** The server: only the account's unaccepted transfers are asked for, page by page. */
    private class Server(private val pages: Map<String?, OperationHistory>) : OperationHistoryRepository by proxy() {
        val asked = mutableListOf<Pair<String, String?>>()
        override fun getUnacceptedTransfersHistory(accountId: String, nextRecord: String?): Outcome<OperationHistory> =
            Outcome.Success(pages.getValue(nextRecord)).also { asked += accountId to nextRecord }
    }

    @Test
    fun theTransfersLoadAndTheNextPageFollows() {
        val server = Server(mapOf(null to OperationHistory(null, "page-2", first), "page-2" to OperationHistory(null, null, second)))
        @Suppress("UNCHECKED_CAST")
        val viewModel = UnacceptedTransfersViewModelFactory("acc-1", OperationHistoryRepositoryImpl(server, proxy<OperationDao>()))
            .create(ViewModel::class.java) as RuntimeViewModel<LoadingState, OperationsState, ScreenState>

        assertEquals(LoadingState.Content("acc-1", first, "page-2"), next { viewModel.states.value as? LoadingState.Content })

        // Unknown is the screen's request for the next page.
        viewModel.handleAction(OperationsState.Unknown)
        assertEquals(
            LoadingState.Content("acc-1", first + second, null),
            next { (viewModel.states.value as? LoadingState.Content)?.takeIf { it.nextRecord == null } }
        )
        assertEquals(listOf("acc-1" to null, "acc-1" to "page-2"), server.asked)
    }
}

/** An implementation of [T] whose every call fails: the parts the screen must not use. */
private inline fun <reified T> proxy(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T
