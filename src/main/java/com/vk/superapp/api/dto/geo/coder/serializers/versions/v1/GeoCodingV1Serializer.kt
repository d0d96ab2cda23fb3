/*
 * Writes GeoCodingResponseV1 in the shape the V1 deserializer reads: "request" as a string or a
 * number array, then "results", both through the caller's context.
 */
package com.vk.superapp.api.dto.geo.coder.serializers.versions.v1

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseV1
import com.vk.superapp.api.dto.geo.coder.serializers.GeoCodingSerializer
import java.lang.reflect.Type

internal class GeoCodingV1Serializer : GeoCodingSerializer<GeoCodingResponseV1> {
    override fun serialize(
        geoCodingResponseV1: GeoCodingResponseV1,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        when(val request = geoCodingResponseV1.request) {
            is GeoCodingResponseV1.GeoRequest.Address -> {
                // The address is written as a plain JSON string.
                jsonObject.addProperty("request", request.address)
            }
            is GeoCodingResponseV1.GeoRequest.Coordinates -> {
                // Going through the context, a list such as [1.5, 2.0] becomes a JSON number array
                // that the deserializer reads back as floats.
                jsonObject.add("request", context.serialize(request.coordinates))
            }
            // With no request the key is left out, and the deserializer reads that back as null.
            null -> Unit
        }
        jsonObject.add("results", context.serialize(geoCodingResponseV1.results))
        return jsonObject
    }
}
