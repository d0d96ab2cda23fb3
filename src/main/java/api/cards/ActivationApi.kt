package api.cards

import api.result.Outcome
import retrofit2.http.Field
import app.annotations.MethodMarker
import retrofit2.http.POST
import cards.model.ActivationPanTokenResponse

interface ActivationApi {

    /**
     * The call returns an Outcome rather than a Call, so it relies on the registered call adapter
     * factory.
     */
    @MethodMarker
    @POST("webservice/issue/api/requestActivationPanToken")
    fun requestActivationPanToken(
        @Field("pan") pan: String
    ): Outcome<ActivationPanTokenResponse>
}
