/*
 * Splits a packages reply into PackagesErrorResponse or PackagesSuccessResponse. A present "error"
 * key selects the error class and any other object the success class, and the Gson context builds
 * the result.
 */
package ru.quasano.money.yoopackages.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.packages.PackagesErrorResponse
import app.packages.PackagesResponse
import app.packages.PackagesSuccessResponse
import java.lang.reflect.Type

/**
 * A [JsonDeserializer] implementation to separate success and error responses
 * related to packages request.
 *
 * @see PackagesResponse
 */
class PackagesResponseDeserializer : JsonDeserializer<PackagesResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PackagesResponse {
        // asJsonObject throws if the reply is not a JSON object, such as an array or a primitive.
        val jsonObject: JsonObject = json.asJsonObject
        return if (jsonObject.has("error")) {
            context.deserialize(jsonObject, PackagesErrorResponse::class.java)
        } else {
            context.deserialize(jsonObject, PackagesSuccessResponse::class.java)
        }
    }

}
