/*
 * Runs after a successful biometric prompt and does not look at the authentication result. It
 * reads the stored VK Pay auth token and sends it as the SECURE_TOKEN_GET success payload, using
 * JSON null when no token is stored.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.biometric.BiometricPrompt
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.vkpay.VkPayTokenStorage
import org.json.JSONObject

internal class TokenGetSuccessLambda(
    private val delegate: JsVkPayDelegate,
) : (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(it: BiometricPrompt.AuthenticationResult) {
        val resultJson = JSONObject()
        resultJson.put("token", VkPayTokenStorage.getAuthToken() ?: JSONObject.NULL)
        delegate.bridge.sendEventSuccess(JsApiMethodType.SECURE_TOKEN_GET, resultJson)
    }
}
