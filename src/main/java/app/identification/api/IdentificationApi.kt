/*
 * Retrofit interface for four POST calls of the Sber preidentification flow, each returning an
 * Outcome of the same response type. The functions are not suspend, and ResultCallAdapter runs
 * each call with execute(), so every call blocks the calling thread until the response or error
 * arrives.
 */
package app.identification.api

import api.result.Outcome
import retrofit2.http.Body
import retrofit2.http.POST
import zaltafen.preidentification.AppendAddressRequest
import zaltafen.preidentification.SberPreIdentificationAcceptRequest
import zaltafen.preidentification.SberPreIdentificationResponse

interface IdentificationApi {

    @POST("identification/v2/preidentification/sber/append-additional-data")
    fun appendAdditionalData(@Body data: Map<String, String>): Outcome<SberPreIdentificationResponse>

    @POST("identification/v2/preidentification/sber/append-address")
    fun appendAddress(@Body request: AppendAddressRequest): Outcome<SberPreIdentificationResponse>

    @POST("identification/v2/preidentification/sber/accept")
    fun accept(@Body request: SberPreIdentificationAcceptRequest): Outcome<SberPreIdentificationResponse>

    /**
     * The default Any() body lets callers call init() with no arguments while a body is still sent
     * through the configured converters.
     */
    @POST("identification/v2/preidentification/sber/init")
    fun init(@Body body: Any = Any()): Outcome<SberPreIdentificationResponse>
}
