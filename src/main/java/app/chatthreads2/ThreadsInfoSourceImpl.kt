/*
 * Implements ThreadsInfoSource by passing straight through to IntegrationTokenApi.fetchToken, with
 * no caching, mapping or error handling of its own.
 */
package app.chatthreads2

import api.result.Outcome
import chatthreads.ThreadsIntegrationTokenResponse
import chatthreads2.IntegrationTokenApi

class ThreadsInfoSourceImpl(
    private val threadsIntegrationApi: IntegrationTokenApi
) : ThreadsInfoSource {

    override suspend fun getThreadsInfo(): Outcome<ThreadsIntegrationTokenResponse> {
        return threadsIntegrationApi.fetchToken()
    }
}
