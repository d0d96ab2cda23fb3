/*
 * Implements AppMethodCaller by sending a named method call with string parameters to an arbitrary
 * URL and emitting the response JSON.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.internal.requests.common.CustomApiRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

class CustomRequestApi : AppMethodCaller {

    /**
     * The request is built fresh on each call, and observeJson turns its result into the returned
     * Observable.
     */
    override fun callApiMethod(
        appId: Long,
        url: String,
        method: String,
        params: Map<String, String>
    ): Observable<JSONObject> = CustomApiRequest.Builder.withUrl(url)
        .setName(method)
        .setParams(params)
        .build()
        .observeJson()
}
