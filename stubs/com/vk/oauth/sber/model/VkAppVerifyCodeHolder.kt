/*
 * Stand-in for the outside sign-in provider's SDK holder of the app verify code (the PKCE-style secret the app makes
 * before the provider's sign-in starts). It keeps the code in the process.
 */
package com.vk.oauth.sber.model

object VkAppVerifyCodeHolder {

    /** The verify code of the sign-in in progress, or null before VkOAuthManager.authenticateWithSber sets one. */
    @Volatile
    private var appVerifyCode: String? = null

    /** Keeps [code] for the sign-in that is about to start (VkOAuthManager.authenticateWithSber). */
    fun setAppVerifyCode(code: String) {
        appVerifyCode = code
    }
}
