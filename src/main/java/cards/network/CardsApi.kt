package cards.network

import api.result.Outcome
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import cards.api.models.ActivateCardInfoResponse
import cards.api.models.ActivateCardResponse
import cards.api.models.DeleteCardVacationsRequest
import cards.api.models.DeleteVacationResponse
import cards.api.models.SetMireLixRequest
import cards.api.models.SetMireLixResponse
import cards.api.models.SetCardVacationRequest
import cards.api.models.SetCardVacationResponse
import cards.api.models.SetPinRequest
import cards.api.models.SetPinResponse
import cards.api.models.VirtualCardCloseResponse

/**
 * Interface for interacting with the Cards API.
 */
interface CardsApi {

    /**
     * Closes a virtual card.
     *
     * @param cardId The ID of the card to close.
     * @return The outcome of the close operation.
     */
    @FormUrlEncoded
    @POST("virtual-card-close")
    fun closeVirtualCard(@Field("id", encoded = true) cardId: String): Outcome<VirtualCardCloseResponse>

    /**
     * Activates the card.
     *
     * @param id The ID sent as the "id" field.
     * @param arrowPass The value sent as the "arrowPass" field.
     *
     * @return [ActivateCardResponse] as outcome of the operation.
     */
    @FormUrlEncoded
    @POST("card/activation/activate-card")
    fun activateCard(
        @Field("id") id: String,
        @Field("arrowPass") arrowPass: String?
    ): Outcome<ActivateCardResponse>

    /**
     * Retrieves information about activating a card.
     *
     * @param token The token to get card info.
     * @return [ActivateCardInfoResponse] as outcome of the operation.
     */
    @FormUrlEncoded
    @POST("card/activation/activate-card-info")
    fun activateCardInfo(
        @Field("token") token: String
    ): Outcome<ActivateCardInfoResponse>

    /**
     * Sets card limits.
     *
     * @param request The request for setting card limits.
     * @return The outcome of the set limits operation.
     */
    @POST("card/set-limits")
    fun setLimits(@Body request: SetMireLixRequest): Outcome<SetMireLixResponse>

    /**
     * Sets card vacation.
     *
     * @param request The request for setting card vacation.
     * @return The outcome of the set card vacation operation.
     */
    @POST("card/set-card-vacation")
    fun setCardVacation(@Body request: SetCardVacationRequest): Outcome<SetCardVacationResponse>

    /**
     * Requests setting the pin code.
     *
     * @param cardId The ID of the card.
     * @return [SetPinRequest] as outcome of the operation.
     */
    @FormUrlEncoded
    @POST("ycard-pin-set-request")
    fun requestPinSet(@Field("id", encoded = true) cardId: String): Outcome<SetPinRequest>

    /**
     * Sets the pin code
     *
     * @param url The URL to post to.
     * @param pinToken The pin token.
     * @param pin The new pin.
     * @param responseFormat The response format, json by default.
     * @return [SetPinResponse] as outcome of the operation.
     */
    @FormUrlEncoded
    @POST("{url}")
    fun setPin(
        @Path(value = "url", encoded = true) url: String,
        @Field("pinToken") pinToken: String,
        @Field("pin") pin: String,
        @Field("responseFormat") responseFormat: String = "json"
    ): Outcome<SetPinResponse>


    /**
     * Delete vacation
     *
     * @param request The request for deleting the vacation.
     * @return [DeleteVacationResponse] as outcome of the operation.
     */
    @POST("card/delete-vacation")
    fun deleteVacation(@Body request: DeleteCardVacationsRequest): Outcome<DeleteVacationResponse>
}
