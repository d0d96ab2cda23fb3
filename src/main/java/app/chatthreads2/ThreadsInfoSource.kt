/*
 * Suspending source of the threads integration token, wrapped in Outcome.
 */
package app.chatthreads2

import api.result.Outcome
import chatthreads.ThreadsIntegrationTokenResponse

interface ThreadsInfoSource {
    suspend fun getThreadsInfo(): Outcome<ThreadsIntegrationTokenResponse>
}
