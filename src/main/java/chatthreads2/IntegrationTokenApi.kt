/*
 * Declares a Retrofit endpoint that fetches the threads integration token, returned as an Outcome
 * rather than a Call.
 */
package chatthreads2

import api.result.Outcome
import chatthreads.ThreadsIntegrationTokenResponse
import retrofit2.http.GET
interface IntegrationTokenApi {
    
    @GET("integration/threads/v1/token")
    fun fetchToken(): Outcome<ThreadsIntegrationTokenResponse>
}
