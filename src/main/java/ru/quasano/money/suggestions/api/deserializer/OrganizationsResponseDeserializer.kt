/*
 * Gson deserializer for organization suggestion replies that splits on a top-level "error" key. It
 * returns OrganizationsErrorResponse around the parsed error, or an OrganizationsSuccessResponse
 * parsed by the context, so callers receive one OrganizationsResponse type either way.
 */
package ru.quasano.money.suggestions.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import card.errors.deserializeError
import java.lang.reflect.Type
import app.suggestions.api.OrganizationsErrorResponse
import app.suggestions.api.OrganizationsResponse
import app.suggestions.api.OrganizationsSuccessResponse

internal class OrganizationsResponseDeserializer : JsonDeserializer<OrganizationsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrganizationsResponse {
        // Only the key's presence is checked, so an "error" key holding null still selects the
        // error branch.
        return if (json.asJsonObject.has("error")) {
            json.asJsonObject.deserializeError(context).run {
                OrganizationsErrorResponse(this)
            }
        } else {
            context.deserialize(json.asJsonObject, OrganizationsSuccessResponse::class.java)
        }
    }
}
