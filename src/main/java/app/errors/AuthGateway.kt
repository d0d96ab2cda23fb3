/*
 * Declares the suspending steps of an authorization flow: starting it, handling a callback that
 * carries state, code and error, and authorizing with an address or a string map. Each step
 * returns an Outcome of SberPreIdentificationResponse.
 */
package app.errors

import api.result.Outcome
import zaltafen.preidentification.SberPreIdentificationAdditionalAddress
import zaltafen.preidentification.SberPreIdentificationResponse

interface AuthGateway {
    suspend fun init(): Outcome<SberPreIdentificationResponse>

    suspend fun handleAuthCallback(
        state: String,
        code: String,
        error: String
    ): Outcome<SberPreIdentificationResponse>

    suspend fun authorizeWithAddress(
        address: SberPreIdentificationAdditionalAddress
    ): Outcome<SberPreIdentificationResponse>

    suspend fun authorizeWithData(
        data: Map<String, String>
    ): Outcome<SberPreIdentificationResponse>
}
