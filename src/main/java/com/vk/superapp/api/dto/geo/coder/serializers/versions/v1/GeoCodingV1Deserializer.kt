/*
 * Turns a JSON object into GeoCodingResponseV1 by reading two keys. The "request" key may be a
 * string, read as an address, or an array of numbers, read as coordinates. The "results" key is
 * mapped by Gson to an array of Results.
 */
package com.vk.superapp.api.dto.geo.coder.serializers.versions.v1

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseV1
import com.vk.superapp.api.dto.geo.coder.serializers.GeoCodingDeserializer
import java.lang.reflect.Type

internal class GeoCodingV1Deserializer : GeoCodingDeserializer<GeoCodingResponseV1> {
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): GeoCodingResponseV1 {
        val gson = Gson()
        val jsonObject = jsonElement.asJsonObject

        var request: GeoCodingResponseV1.GeoRequest? = null
        jsonObject["request"]?.let { requestJson ->
            request = when {
                // A primitive becomes an Address; any other shape, such as an object or JSON null,
                // leaves request null.
                requestJson.isJsonPrimitive -> {
                    val requestString = requestJson.asString
                    GeoCodingResponseV1.GeoRequest.Address(requestString)
                }
                requestJson.isJsonArray -> {
                    // Each element must be numeric; for example, [1.5, 2.0] gives
                    // Coordinates([1.5, 2.0]).
                    val coordinates = requestJson.asJsonArray.map { it.asFloat }
                    GeoCodingResponseV1.GeoRequest.Coordinates(coordinates)
                }
                else -> null
            }
        }

        // A fresh Gson instance parses this, not the context, so adapters registered on the
        // caller's Gson are not applied here; a missing "results" key throws.
        val results = gson.fromJson(
            jsonObject["results"].asJsonArray,
            Array<GeoCodingResponseV1.Results>::class.java
        )

        return GeoCodingResponseV1(request, results)
    }
}
