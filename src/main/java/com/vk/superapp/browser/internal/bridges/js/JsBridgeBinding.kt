package com.vk.superapp.browser.internal.bridges.js

/**
 * An object a web view exposes to its page: [javascriptObject] is added under [interfaceName], the
 * name the page calls it by.
 */
interface JsBridgeBinding {

    fun javascriptObject(): Any

    fun interfaceName(): String
}
