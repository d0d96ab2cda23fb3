/*
 * Fetches chat history with an executor taken from a lambda on each call and turns the reply into
 * an Outcome. It also exposes one CounterState created with 0 and shared by every caller.
 */
package ru.quasano.money.chatthreads.repository

import api.error.TechnicalFailure2
import api.result.Outcome
import app.chat.model.CounterState
import app.chatthreads2.ChatThreadsApi
import chatthreads.HistoryMessagesRequest
import chatthreads.SuccessHistoryMessagesResponse
import chatthreads2.RequestExecutor
import ru.quasano.money.client.api.errors.exception.execute

class ChatRepositoryImpl(
        private val chatApiProvider: () -> RequestExecutor
) : ChatThreadsApi {

    private val historyState = CounterState(0)

    override fun getConfig(): CounterState {
        return historyState
    }

    override fun sendRequest(request: HistoryMessagesRequest): Outcome<SuccessHistoryMessagesResponse> {
        return execute {
            // Calling the provider here, not in the constructor, means a reset of the service
            // cache reaches the next request.
            val response = chatApiProvider().execute(request)
            // Any response type other than SuccessHistoryMessagesResponse becomes a generic
            // technical failure, and the whole block runs inside execute.
            if (response is SuccessHistoryMessagesResponse) {
                Outcome.Success(response)
            } else {
                Outcome.Failure(TechnicalFailure2())
            }
        }
    }
}
