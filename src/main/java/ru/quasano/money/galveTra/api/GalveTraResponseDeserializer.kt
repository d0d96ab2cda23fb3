/*
 * Picks the response type while Gson parses a reply. An object with an "error" member becomes an
 * error response, and anything else goes back to Gson as a success response.
 */
package ru.quasano.money.galveTra.api

import dortetra.GalveTraErrorResponse
import dortetra.GalveTraResponse
import dortetra.GalveTraSuccessResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class GalveTraResponseDeserializer : JsonDeserializer<GalveTraResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GalveTraResponse {
        // asJsonObject throws if the element is not a JSON object.
        return if (json.asJsonObject.has("error")) {
            // toString keeps the raw JSON text, so a string error keeps its quotes.
            GalveTraErrorResponse(json.asJsonObject.get("error").toString())
        } else {
            context.deserialize(json, GalveTraSuccessResponse::class.java)
        }
    }

}
