package app.identification.api

import api.result.Outcome
import app.annotations.a_2
import app.annotations.o_2
import zaltafen.preidentification.AppendAddressRequest
import zaltafen.preidentification.SberPreIdentificationAcceptRequest
import zaltafen.preidentification.SberPreIdentificationResponse

interface IdentificationApi {

    /**
     * The request body is a plain map of field names to values.
     */
    @o_2("identification/v2/preidentification/sber/append-additional-data")
    fun appendAdditionalData(@a_2 data: Map<String, String>): Outcome<SberPreIdentificationResponse>

    @o_2("identification/v2/preidentification/sber/append-address")
    fun appendAddress(@a_2 request: AppendAddressRequest): Outcome<SberPreIdentificationResponse>

    @o_2("identification/v2/preidentification/sber/accept")
    fun accept(@a_2 request: SberPreIdentificationAcceptRequest): Outcome<SberPreIdentificationResponse>

    /**
     * An empty object is sent as the body when none is given.
     */
    @o_2("identification/v2/preidentification/sber/init")
    fun init(@a_2 body: Any = Any()): Outcome<SberPreIdentificationResponse>
}
