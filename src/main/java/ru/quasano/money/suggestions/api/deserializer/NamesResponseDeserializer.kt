/*
 * Gson deserializer for name suggestion replies. If the top-level object has an "error" key, the
 * parsed error is wrapped in NamesErrorResponse. Otherwise the object is parsed as
 * NamesSuccessResponse through the context.
 */
package ru.quasano.money.suggestions.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import card.errors.deserializeError
import java.lang.reflect.Type
import app.suggestions.api.NamesErrorResponse
import app.suggestions.api.NamesResponse
import app.suggestions.api.NamesSuccessResponse

internal class NamesResponseDeserializer : JsonDeserializer<NamesResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NamesResponse {
        return if (json.asJsonObject.has("error")) {
            json.asJsonObject.deserializeError(context).run {
                NamesErrorResponse(this)
            }
        } else {
            // Asking for the concrete success class lets the context build the object with Gson's
            // normal rules for that class.
            context.deserialize(json.asJsonObject, NamesSuccessResponse::class.java)
        }
    }
}
