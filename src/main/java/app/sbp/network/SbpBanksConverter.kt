/*
 * Converts an HTTP response into a ResponseBase. A 200 response gives a success object holding the
 * parsed bank list and two response headers, and any other response gives an error object parsed
 * from the body.
 */
package app.sbp.network

import api.result.ResponseConverter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection
import ru.quasano.money.transfers.api.model.SbpBank
import transfers.api.ResponseBase
import transfers.api.SbpV2ParticipantsErrorResponse
import transfers.api.SbpV2ParticipantsSuccessResponse

internal class SbpBanksConverter : ResponseConverter<ResponseBase> {
    private val gson: Gson = Gson()

    @Throws(IOException::class)
    override fun convert(response: Response): ResponseBase {
        // Reads the whole body into a string once. A null body makes requireNotNull throw.
        val responseString = requireNotNull(response.body).string()
        // Only code 200 counts as success, so any other code, other 2xx codes included, is parsed
        // as error JSON.
        return if (response.code == HttpURLConnection.HTTP_OK) {
            val info = response.apiCallInfo
            val successResultObject = JsonParser.parseString(responseString).asJsonObject
            // Parses the "items" field as a list, and the TypeToken keeps SbpBank as the element
            // type.
            val items: List<SbpBank> =
                gson.fromJson(successResultObject.get("items"), object : TypeToken<List<SbpBank>>() {}.type)
            // Last-Modified and Expires values are passed on as raw strings without parsing.
            val lastModifiedHeader = info.header("Last-Modified")
            val expiresHeader = info.header("Expires")
            SbpV2ParticipantsSuccessResponse(
                items = items,
                lastModified = lastModifiedHeader,
                expired = expiresHeader,
            )
        } else {
            gson.fromJson(responseString, SbpV2ParticipantsErrorResponse::class.java)
        }
    }
}
