package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.bridges.dto.AuthData

/**
 * The bridge of the auth web pages: the page talks to the browser's own bridge made by [factory],
 * while the auth screen decides the auth data the page gets ([authDataProvider]), the credentials
 * it fills in ([authCredentialsProvider]) and whether a finished restore closes the page
 * ([restoreDelegate]).
 */
class AuthJsBridge(
    factory: () -> JsBridgeBinding,
    private val authDataProvider: (AuthData) -> AuthData,
    private val authCredentialsProvider: (VkAuthCredentials?) -> VkAuthCredentials?,
    private val restoreDelegate: (Boolean) -> Boolean
) : JsBridgeBinding {

    private val browserBridge: JsBridgeBinding = factory()

    override fun javascriptObject(): Any = browserBridge.javascriptObject()

    override fun interfaceName(): String = browserBridge.interfaceName()

    /**
     * The auth data to hand the page in place of [original].
     */
    fun getAuthData(original: AuthData): AuthData = authDataProvider(original)

    /**
     * The credentials to fill in the page's sign-in form in place of [credentials].
     */
    fun getAuthCredentials(credentials: VkAuthCredentials?): VkAuthCredentials? = authCredentialsProvider(credentials)

    /**
     * Whether the page closes once its restore has completed; [closeOnCompleted] is what the page asked.
     */
    fun shouldCloseOnRestore(closeOnCompleted: Boolean): Boolean = restoreDelegate(closeOnCompleted)
}
