/*
 * Marks a provider of JsBridgeBinding as the JS API contract; it declares no members of its own.
 */
package com.vk.superapp.browser.internal.bridges

import com.vk.superapp.browser.internal.bridges.js.JsBridgeBinding
import com.vk.superapp.core.utils.contract.Provider

internal interface JsApiContract: Provider<JsBridgeBinding> {
}
