/*
 * Gson deserializer for IP location replies that picks a branch by the presence of a top-level
 * "error" key. It wraps the parsed error in IpLocationErrorResponse, or otherwise parses the whole
 * object as IpLocationSuccessResponse.
 */
package ru.quasano.money.suggestions.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import card.errors.deserializeError
import java.lang.reflect.Type
import app.suggestions.api.IpLocationErrorResponse
import app.suggestions.api.IpLocationResponse
import app.suggestions.api.IpLocationSuccessResponse

internal class IpLocationResponseDeserializer : JsonDeserializer<IpLocationResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IpLocationResponse {
        // asJsonObject throws on a non-object reply such as an array or a primitive.
        return if (json.asJsonObject.has("error")) {
            // deserializeError reads the error from the same object, and run hands the result to
            // the wrapper as this.
            json.asJsonObject.deserializeError(context).run {
                IpLocationErrorResponse(this)
            }
        } else {
            context.deserialize(json.asJsonObject, IpLocationSuccessResponse::class.java)
        }
    }
}
