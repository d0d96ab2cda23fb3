/*
 * Declares a channel for proxied web-app requests. A request id is registered, then awaited as a
 * pair of strings, delivered asynchronously with a body and content type, or cancelled.
 */
package com.vk.superapp.bridges.js.proxy

interface WebAppProxyChannel {

    fun getSessionId(): String?

    fun handleDeviceInfo(info: String)

    fun addAwaitRequest(requestId: String)

    fun cancelAwaitRequest(requestId: String)

    /**
     * Callers must handle InterruptedException.
     */
    @Throws(InterruptedException::class)
    fun awaitResponse(requestId: String): Pair<String, String>

    fun deliverAsyncResponse(
        requestId: String,
        body: String,
        contentType: String
    )

}
