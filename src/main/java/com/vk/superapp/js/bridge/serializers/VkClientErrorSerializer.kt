/*
 * Builds the JSON for a ClientError: its type and request id become plain fields, and error_data
 * is unwrapped from a Gson tree of the error data.
 */
package com.vk.superapp.js.bridge.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.superapp.js.bridge.ClientError
import java.lang.reflect.Type

object VkClientErrorSerializer : JsonSerializer<ClientError> {

    private val gson: Gson = GsonBuilder().create()

    override fun serialize(src: ClientError, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("error_type", src.errorType)
        jsonObject.addProperty("request_id", src.requestId)
        // Only the value under the first key is kept, and an empty object makes first() throw.
        jsonObject.add(
            "error_data",
            gson.toJsonTree(src.errorData)
                .asJsonObject
                .let { data -> data[data.keySet().first()] }
        )
        return jsonObject
    }

}
