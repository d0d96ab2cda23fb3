/*
 * Declares a single accessor for a bridge's WebAppProxyChannel.
 */
package com.vk.superapp.browser.internal.utils.proxy

import com.vk.superapp.bridges.js.proxy.WebAppProxyChannel

internal interface JsBridgeProxy {
    fun getChannel(): WebAppProxyChannel
}
