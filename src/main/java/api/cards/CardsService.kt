package api.cards

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import cards.api.CardsListResponse
import cards.api.CloseCardRequest
import cards.api.CloseCardSuccessResponse
import cards.api.HceCardSuccessResponse
import cards.api.SuspendCardRequest
import cards.api.SuspendCardSuccessResponse
import cards.model.BankBelbeTia
import cards.model.BankCardSecureCode
import api.result.Outcome
import ru.quasano.money.cards.api.model.CardFields

/**
 * Provides methods that call the cards endpoints.
 */
interface CardsService {

    /**
     * Close the card
     */
    @POST("api/cards/v1/cards/close")
    fun closeCard(@Body request: CloseCardRequest): Outcome<CloseCardSuccessResponse>

    /**
     * get Host Card Emulation card
     */
    @GET("api/cards/v1/cards/hce/{cardId}")
    fun getHceCard(@Path("cardId", encoded = true) cardId: String): Outcome<HceCardSuccessResponse>

    /**
     * get the card's secure code
     */
    @GET("api/cards/v1/cards/{id}/sensitive-data/secure-code")
    fun getSecureCode(@Path("id", encoded = true) id: String): Outcome<BankCardSecureCode>

    /**
     * get the card's requisites
     */
    @GET("api/cards/v1/cards/{id}/sensitive-data")
    fun getSensitiveData(@Path("id", encoded = true) id: String): Outcome<BankBelbeTia>

    /**
     * get the bank cards
     */
    @GET("api/cards/v1/cards")
    fun getCards(@Query("id") ids: List<String>? = null, @Query("fields") bySpecifiedFields: Array<CardFields>? = null): Outcome<CardsListResponse>

    /**
     * Suspend the card
     */
    @POST("api/cards/v1/cards/suspend")
    fun suspendCard(@Body request: SuspendCardRequest): Outcome<SuspendCardSuccessResponse>
}
