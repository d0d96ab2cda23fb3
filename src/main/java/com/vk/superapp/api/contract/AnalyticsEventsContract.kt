package com.vk.superapp.api.contract

import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Observable

/**
 * The event lists hold Gson elements, and sendRawEvents takes events already
 * serialized to a String.
 */
interface AnalyticsEventsContract {
    fun getEventsEnabled(appId: Long): Observable<Boolean>
    fun sendRawEvents(events: String, appId: Long): Observable<Any>
    fun sendAnalyticsEvents(events: List<JsonElement>): Observable<Boolean>
    fun queueEvents(events: List<JsonElement>): Observable<Boolean>
    fun flushEvents(events: List<JsonElement>): Observable<Boolean>
    fun dropEvents(events: List<JsonElement>): Observable<Boolean>
}
