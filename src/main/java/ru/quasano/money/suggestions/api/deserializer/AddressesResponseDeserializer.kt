/*
 * Gson deserializer that turns an addresses reply into either an error response or a success
 * response. It chooses by whether the top-level JSON object has an "error" key, and delegates the
 * actual field parsing to the context.
 */
package ru.quasano.money.suggestions.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import card.errors.deserializeError
import java.lang.reflect.Type
import app.suggestions.api.AddressesErrorResponse
import app.suggestions.api.AddressesResponse
import app.suggestions.api.AddressesSuccessResponse

internal class AddressesResponseDeserializer : JsonDeserializer<AddressesResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AddressesResponse {
        // asJsonObject throws if the reply is not a JSON object; when an "error" key is present,
        // the error branch is taken even if success fields are also there.
        return if (json.asJsonObject.has("error")) {
            json.asJsonObject.deserializeError(context).run {
                AddressesErrorResponse(this)
            }
        } else {
            // Passing the concrete success class lets the context build it with the usual Gson
            // rules for that class.
            context.deserialize(json.asJsonObject, AddressesSuccessResponse::class.java)
        }
    }
}
