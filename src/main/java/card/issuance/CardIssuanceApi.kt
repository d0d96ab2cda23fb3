/*
 * Declares the Retrofit endpoints for card issuance: fetching options, creating a request,
 * confirming it by id and fetching its recommendations. Each method returns Outcome rather than
 * Call, and Retrofit can only produce that through a registered call adapter.
 */
package card.issuance

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import api.result.Outcome
import cards.issuance.model.CardIssuanceOptions
import cards.issuance.model.CreateRequisitionRequest
import cards.issuance.model.IssuanceRequestResult
import cards.issuance.model.RecommendationsResponse
import ru.quasano.money.cards.api.model.YmCardType

public interface CardIssuanceApi {
    @GET("api/card-issuance/v1/options/yandex-money-wallet/v1")
    fun getOptions(
        @Query("media") cardType: YmCardType?,
        @Query("availability") checkPossibility: Boolean?
    ): Outcome<CardIssuanceOptions>

    @POST("api/card-issuance/v1/requests")
    fun createRequest(@Body createRequisitionRequest: CreateRequisitionRequest): Outcome<IssuanceRequestResult>

    /**
     * A null id makes Retrofit throw, and encoded = true inserts it without escaping.
     */
    @POST("api/card-issuance/v1/requests/{issuanceRequestId}/confirm")
    fun confirmRequest(
        @Path(encoded = true, value = "issuanceRequestId") issuanceRequestId: String?
    ): Outcome<IssuanceRequestResult>

    @GET("api/card-issuance/v1/requests/{issuanceRequestId}/recommendations")
    fun getRecommendations(
        @Path(encoded = true, value = "issuanceRequestId") issuanceRequestId: String?
    ): Outcome<RecommendationsResponse>
}
