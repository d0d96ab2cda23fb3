/*
 * Builds the Gson used for persistence, sharing two adapters with the API factory.
 */
package com.vk.stat.sak.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.vk.stat.sak.scheme.SchemeStatSak.BaseOkResponse
import com.vk.stat.sak.scheme.SchemeStatSak.TypeMultiaccountsItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem

internal object PersistenceGsonFactory {
    /**
     * Unlike the API Gson, it registers no FilteredString adapter and adds a persistence
     * serializer for multiaccount items. Each call creates a new instance.
     */
    fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(BaseOkResponse::class.java, BaseOkResponse.Serializer())
        .registerTypeAdapter(
            TypeVkConnectNavigationItem.EventType::class.java,
            TypeVkConnectNavigationItem.EventType.Serializer()
        )
        .registerTypeAdapter(TypeMultiaccountsItem::class.java, TypeMultiaccountsItem.PersistenceSerializer())
        .create()
}
