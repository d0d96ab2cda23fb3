/*
 * Stand-in for the outside sign-in provider's SDK part that hands the auth library the provider's app key. No
 * sign-in service stands behind it: it knows only the key the host app gives it, and without
 * one it answers an empty key, which
 * VkOAuthManager refuses before any sign-in starts.
 */
package com.vk.oauth.ok

import android.content.Context

/**
 * Looks up the provider app key that VkOAuthManager.authenticateWithOk needs before it opens the provider's sign-in.
 *
 * @param appKeyProvider the host app's source of the key, or null when the host app has none.
 */
class OkOAuth(private val appKeyProvider: ((Context) -> String?)? = null) {

    /**
     * The app key for [context], or an empty string when the host app gave no key source or its source has none.
     */
    fun uid(context: Context): String = appKeyProvider?.invoke(context).orEmpty()
}
