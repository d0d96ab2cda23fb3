/*
 * Runs a named API method for an app, emitting the JSON reply.
 */
package com.vk.superapp.api.contract

import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

interface AppMethodCaller {
    fun callApiMethod(appId: Long, url: String, method: String, params: Map<String, String>): Observable<JSONObject>
}
