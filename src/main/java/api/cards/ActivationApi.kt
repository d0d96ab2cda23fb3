/*
 * Declares a Retrofit endpoint that posts the PAN as a form-encoded field and returns its
 * activation token response as an Outcome.
 */
package api.cards

import api.result.Outcome
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import cards.model.ActivationPanTokenResponse

interface ActivationApi {

    @FormUrlEncoded
    @POST("webservice/issue/api/requestActivationPanToken")
    fun requestActivationPanToken(
        @Field("pan") pan: String
    ): Outcome<ActivationPanTokenResponse>
}
