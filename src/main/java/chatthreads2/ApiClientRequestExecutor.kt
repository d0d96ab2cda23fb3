/*
 * Adapts ApiClient to RequestExecutor by running history-message requests through it.
 */
package chatthreads2

import chatthreads.HistoryMessagesRequest
import chatthreads.HistoryMessagesResponse
import ru.quasano.money.client.api.ApiClient

internal class ApiClientRequestExecutor(private val apiClient: ApiClient)  :RequestExecutor {
  
  /**
   * Passes the response class so the client knows which type to parse the reply into.
   */
  override fun execute(request: HistoryMessagesRequest)=apiClient.execute(request,HistoryMessagesResponse::class.java)
}
