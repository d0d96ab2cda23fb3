package com.vk.superapp.api.contract

import com.google.gson.k_2
import io.reactivex.rxjava3.core.Observable

/**
 * The event lists hold Gson elements of type k_2, and sendRawEvents takes events already
 * serialized to a String.
 */
interface AnalyticsEventsContract {
    fun getEventsEnabled(appId: Long): Observable<Boolean>
    fun sendRawEvents(events: String, appId: Long): Observable<Any>
    fun sendAnalyticsEvents(events: List<k_2>): Observable<Boolean>
    fun queueEvents(events: List<k_2>): Observable<Boolean>
    fun flushEvents(events: List<k_2>): Observable<Boolean>
    fun dropEvents(events: List<k_2>): Observable<Boolean>
}
