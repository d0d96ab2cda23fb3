/*
 * Contract for reading a counter state and sending a history messages request whose result comes
 * wrapped in Outcome.
 */
package app.chatthreads2

import api.result.Outcome
import app.chat.model.CounterState
import chatthreads.HistoryMessagesRequest
import chatthreads.SuccessHistoryMessagesResponse

interface ChatThreadsApi {
    fun getConfig(): CounterState
    fun sendRequest(request: HistoryMessagesRequest): Outcome<SuccessHistoryMessagesResponse>
}
