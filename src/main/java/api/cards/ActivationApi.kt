package api.cards

import api.result.Outcome
import app.annotations.Field
import app.annotations.MethodMarker
import app.annotations.POST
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
