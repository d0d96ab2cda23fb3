/*
 * Builds the Gson used for API payloads, with custom serializers for three types.
 */
package com.vk.stat.sak.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vk.stat.sak.scheme.SchemeStatSak.BaseOkResponse
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem

internal object ApiGsonFactory {
    /**
     * Each call returns a new instance, and each adapter binds to its exact class, so subclasses
     * fall back to Gson's default handling.
     */
    fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(BaseOkResponse::class.java, BaseOkResponse.Serializer())
        .registerTypeAdapter(
            TypeVkConnectNavigationItem.EventType::class.java,
            TypeVkConnectNavigationItem.EventType.Serializer()
        )
        .registerTypeAdapter(FilteredString::class.java, FilteredString.Serializer())
        .create()
}
