package chatthreads2

import api.result.Outcome
import chatthreads.ThreadsIntegrationTokenResponse
import app.annotations.f_2

internal interface IntegrationTokenApi {
    
    /**
     * The path has no leading slash, so it resolves under the base URL.
     */
    @f_2("integration/threads/v1/token")
    fun fetchToken(): Outcome<ThreadsIntegrationTokenResponse>
}
