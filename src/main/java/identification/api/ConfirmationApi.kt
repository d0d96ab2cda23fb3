/*
 * Declares Retrofit endpoints for personal-data confirmation. A GET loads the data to confirm, and
 * two POSTs send either an annual confirmation as a flat string map or a ConfirmationRequest; both
 * POSTs return Outcome<Unit>, with no data.
 */
package identification.api

import api.result.Outcome
import identification.methods2.ConfirmationDataResponse
import identification.methods2.ConfirmationRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ConfirmationApi {

    @GET("identification/v2/confirmation/personal-data")
    fun getPersonalDataConfirmation(): Outcome<ConfirmationDataResponse>

    @POST("identification/v2/annual/confirmation/personal-data")
    fun annualPersonalDataConfirm(@Body params: Map<String, String>): Outcome<Unit>

    @POST("identification/v2/confirmation")
    fun confirm(@Body confirmation: ConfirmationRequest): Outcome<Unit>
}
