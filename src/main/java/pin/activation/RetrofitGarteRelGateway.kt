/*
 * Calls the bonus code API synchronously and returns either the parsed success body or the parsed
 * error body as an ActivatePinResponse.
 */
package pin.activation

import com.google.gson.Gson
import java.io.IOException
import garterel.ActivatePinErrorResponse
import garterel.ActivatePinResponse
import garterel.BonusCodeApi
import garterel.BonusCodeRequest

class RetrofitGarteRelGateway(
    private val garteRelService: BonusCodeApi,
    private val accessTokenProvider: () -> String?
) : GarteRelGateway {

    @Throws(IOException::class)
    override fun activatePin(pin: String): ActivatePinResponse {
        val accessToken = accessTokenProvider.invoke()
        // With no token the header is null, not an empty Bearer value.
        val authHeader = accessToken?.let { token -> "Bearer $token" }
        // execute() blocks the calling thread until the HTTP call finishes.
        val response = garteRelService.redeemBonusCode(
            header = authHeader,
            request = BonusCodeRequest(pin)
        ).execute()
        return if (response.isSuccessful) {
            response.body()
                ?: throw IllegalStateException("ActivatePin success response, but with empty body")
        } else {
            // Error bodies are returned, not thrown. A missing error body becomes an empty string,
            // which Gson parses to null, so that case ends in IllegalStateException. A new Gson
            // instance is created on each call.
            val errorMessage: ActivatePinErrorResponse = Gson().fromJson(response.errorBody()?.string().orEmpty(), ActivatePinErrorResponse::class.java)
                ?: throw IllegalStateException("ActivatePin error response, but with empty body")
            errorMessage
        }
    }
}
