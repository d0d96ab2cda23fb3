/*
 * Exposes JavaScript-callable methods that forward page calls to the current proxy channel. The
 * safe call means every forwarding method does nothing when getChannel returns null.
 */
package com.vk.superapp.bridges.js.proxy

import android.webkit.JavascriptInterface
import com.vk.superapp.bridges.SuperappBridges

interface WebAppProxyHost {

    /**
     * This is looked up on every call rather than cached, so forwarding follows whichever channel
     * is returned at that moment.
     */
    fun getChannel(): WebAppProxyChannel?

    // Touches the bridge extras, then reports every host as not allowed.
    @JavascriptInterface
    fun onWebAppCheckHost(url: String): Boolean {
        return with(SuperappBridges.extrasStub) {
            false
        }
    }

    @JavascriptInterface
    fun onWebAppProxyAddAwaitRequest(requestId: String) {
        getChannel()?.addAwaitRequest(requestId)
    }

    @JavascriptInterface
    fun onWebAppProxyDeviceInfo(info: String) {
        getChannel()?.handleDeviceInfo(info)
    }

    @JavascriptInterface
    fun onWebAppProxyInterceptAsyncRequest(requestId: String, body: String, contentType: String) {
        getChannel()?.deliverAsyncResponse(requestId, body, contentType)
    }

}
