/*
 * Abstraction for running a history-messages request and returning its response directly.
 */
package chatthreads2

import chatthreads.HistoryMessagesRequest
import chatthreads.HistoryMessagesResponse

interface RequestExecutor {
  fun execute(request: HistoryMessagesRequest): HistoryMessagesResponse
}
