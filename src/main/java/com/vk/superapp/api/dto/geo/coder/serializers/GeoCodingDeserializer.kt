/*
 * Gson deserializer contract restricted to GeoCodingResponseBase subtypes; it adds no members of
 * its own.
 */
package com.vk.superapp.api.dto.geo.coder.serializers

import com.google.gson.JsonDeserializer
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseBase

internal interface GeoCodingDeserializer<T : GeoCodingResponseBase> : JsonDeserializer<T>
