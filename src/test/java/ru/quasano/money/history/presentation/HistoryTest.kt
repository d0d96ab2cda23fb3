package ru.quasano.money.history.presentation

import android.app.Application
import androidx.lifecycle.ViewModel
import api.error.TechnicalFailure
import api.result.Outcome
import app.dao.OperationDao
import datetime.DateTime
import kotlinx.coroutines.channels.ReceiveChannel
import operation.history2.ContentState
import operation.history2.ErrorState
import operation.history2.LoadDataState
import operation.history3.OperationHistoryRepository
import operationhistory.OperationHistoryProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.quasano.money.history.impl.HistoryViewModel
import ru.quasano.money.history.impl.HistoryViewModelFactory
import ru.quasano.money.model.Operation
import ru.quasano.money.model.OperationHistory
import ru.quasano.money.model.OperationStatus
import java.lang.reflect.Proxy
import ru.quasano.money.next

/**
 * Browsing the history, as the screen's factory builds it: the first page shows, scrolling appends the next one; when
 * the server fails at the start, the saved operations show with the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryTest {

    private fun operation(id: String, daysAgo: Int) = Operation.Builder().operationId(id).status(OperationStatus.SUCCESS)
        .direction(Operation.Direction.OUTGOING).title("op $id")
        .datetime(DateTime.from(System.currentTimeMillis() - daysAgo * 86_400_000L)).create()

    private val first = listOf(operation("1", 1), operation("2", 2))
    private val second = listOf(operation("3", 3))

    private class Server(private val pages: Map<String?, Outcome<OperationHistory>>) : OperationHistoryRepository {
        override fun getOperationHistory(accountId: String, nextRecord: String?) = pages.getValue(nextRecord)
        override fun getLastOperations(count: Int?) = error("unused")
        override fun getUnacceptedTransfersHistory(accountId: String, nextRecord: String?) = error("unused")
        override fun getHistoryByScid(scid: String) = error("unused")
    }

    /** The saved operations of the account; only the read the history makes is answered. */
    private fun savedOperations(saved: List<Operation>) = Proxy.newProxyInstance(
        OperationDao::class.java.classLoader, arrayOf(OperationDao::class.java)
    ) { _, method, _ -> if (method.name == "getOperationHistory") saved else error(method.name) }
        as OperationDao

    private fun viewModelOf(server: Server, saved: List<Operation> = emptyList()): HistoryViewModel =
        HistoryViewModelFactory("acc-1", OperationHistoryProviderImpl(server, savedOperations(saved)))
            .create(ViewModel::class.java) as HistoryViewModel

    @Test
    fun theFirstPageShowsAndTheNextIsAppended() {
        val viewModel = viewModelOf(Server(mapOf(
            null to Outcome.Success(OperationHistory(null, "page-2", first)),
            "page-2" to Outcome.Success(OperationHistory(null, null, second))
        )))
        assertEquals(ContentState.Content("acc-1", first, "page-2"), next { viewModel.states.value as? ContentState.Content })

        viewModel.handleAction(LoadDataState.Loading)
        assertEquals(
            ContentState.Content("acc-1", first + second, null),
            next { (viewModel.states.value as? ContentState.Content)?.takeIf { it.nextRecord == null } }
        )
    }

    @Test
    fun withoutTheServerTheSavedOperationsShowWithTheError() {
        val failure = TechnicalFailure()
        val viewModel = viewModelOf(Server(mapOf(null to Outcome.Failure(failure))), saved = second + first)

        assertEquals(ContentState.Content("acc-1", first + second), next { viewModel.states.value as? ContentState.Content })
        assertEquals(ErrorState.ShowError(failure), viewModel.effects.next())
    }

    /** Runs the main looper, where the runtime renders, until there is something to read. */
    private fun <T> ReceiveChannel<T>.next(): T = next { tryReceive().getOrNull() }
}
