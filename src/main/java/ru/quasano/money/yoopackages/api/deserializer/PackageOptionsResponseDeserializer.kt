/*
 * Decides whether a package options reply is an error or a success by checking for an "error" key.
 * The Gson context then deserializes the whole object as the chosen concrete class.
 */
package ru.quasano.money.yoopackages.api.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.packages.PackageOptionsErrorResponse
import app.packages.PackageOptionsResponse
import app.packages.PackageOptionsSuccessResponse
import java.lang.reflect.Type

/**
 * A [JsonDeserializer] implementation to separate success and error responses
 * related to package options request.
 *
 * @see PackageOptionsResponse
 */
class PackageOptionsResponseDeserializer : JsonDeserializer<PackageOptionsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PackageOptionsResponse {
        val jsonObject: JsonObject = json.asJsonObject
        // Only the presence of the key counts, so an "error" key holding JSON null still selects
        // the error response.
        return if (jsonObject.has("error")) {
            context.deserialize(jsonObject, PackageOptionsErrorResponse::class.java)
        } else {
            context.deserialize(jsonObject, PackageOptionsSuccessResponse::class.java)
        }
    }

}
