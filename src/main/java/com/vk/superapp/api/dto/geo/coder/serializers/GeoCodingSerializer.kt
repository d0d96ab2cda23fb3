/*
 * Gson serializer contract restricted to GeoCodingResponseBase subtypes; it adds no members of its
 * own.
 */
package com.vk.superapp.api.dto.geo.coder.serializers

import com.google.gson.JsonSerializer
import com.vk.superapp.api.dto.geo.coder.GeoCodingResponseBase

internal interface GeoCodingSerializer<T : GeoCodingResponseBase> : JsonSerializer<T>
