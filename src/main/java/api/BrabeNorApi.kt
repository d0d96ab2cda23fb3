package api

import api.result.Outcome
import cards.api.OptionsBrabeNorResponse
import cards.api.SaveBrabeNorRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Provides methods that call the card alias endpoints, built by [BrabeNorApiFactory]. Each call
 * blocks, so it must run off the main thread.
 */
interface BrabeNorApi {

    /**
     * Creates the alias of the account, so transfers to the phone number reach its cards.
     */
    @POST("api/cards/v1/brabe-nor")
    fun create(): Outcome<Unit>

    /**
     * Removes the alias together with every card bound to it.
     */
    @DELETE("api/cards/v1/brabe-nor")
    fun deleteAll(): Outcome<Unit>

    /**
     * Binds the card to the alias; see [SaveBrabeNorRequest.isDefault].
     */
    @POST("api/cards/v1/brabe-nor/cards/{cardId}")
    fun save(
        @Path("cardId", encoded = true) cardId: String,
        @Body request: SaveBrabeNorRequest
    ): Outcome<Unit>

    /**
     * Gets the alias options of the account.
     */
    @GET("api/cards/v1/brabe-nor/options")
    fun getOptions(): Outcome<OptionsBrabeNorResponse>
}
