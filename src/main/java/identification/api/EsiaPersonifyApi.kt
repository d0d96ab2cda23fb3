/*
 * Declares the Retrofit endpoints of the ESIA personification flow. One call fetches an
 * authorization URL, one posts a request for personal data, and one posts a request that
 * personifies the account. Only the last returns Outcome<Unit> with no data; the request and
 * response types come from the esia package.
 */
package identification.api

import api.result.Outcome
import esia.PersonifyEsiaAccountRequest
import esia.PersonifyEsiaGetAuthorizationUrlResponse
import esia.PersonifyEsiaGetPersonalDataRequest
import esia.PersonifyEsiaGetPersonalDataResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EsiaPersonifyApi {

    @GET("identification/v2/personify/esia/get-authorization-url")
    fun getAuthorizationUrl(): Outcome<PersonifyEsiaGetAuthorizationUrlResponse>

    @POST("identification/v2/personify/esia/get-personal-data")
    fun getPersonalData(
        @Body personifyEsiaGetPersonalDataRequest: PersonifyEsiaGetPersonalDataRequest
    ): Outcome<PersonifyEsiaGetPersonalDataResponse>

    @POST("identification/v2/personify/esia/personify-account")
    fun personifyAccount(
        @Body personifyEsiaPersonifyAccountRequest: PersonifyEsiaAccountRequest
    ): Outcome<Unit>
}
