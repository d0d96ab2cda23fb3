/*
 * Stand-in for the part of the public-services sign-in module that knows that service's sign-in address. No sign-in
 * service stands behind it: the request it builds names no address, only the stand-in sign-in
 * screen (VkEsiaOauthActivity) takes it, and that screen never signs in.
 */
package com.vk.auth.oauth.esia

import android.content.Context
import android.net.Uri

object VkEsiaUriHelper {

    private const val AUTHORITY = "authorize"

    /**
     * The sign-in request for the signature the server gave ([secret], [scope], [state], [timestamp]) and the app's
     * [clientId], addressed to the app of [context] itself.
     */
    fun buildUri(
        context: Context,
        secret: String,
        scope: String,
        state: String,
        timestamp: String,
        clientId: String
    ): Uri = Uri.Builder()
        .scheme(context.packageName.replace('_', '-').lowercase() + ".esia")
        .authority(AUTHORITY)
        .appendQueryParameter("client_id", clientId)
        .appendQueryParameter("client_secret", secret)
        .appendQueryParameter("scope", scope)
        .appendQueryParameter("state", state)
        .appendQueryParameter("timestamp", timestamp)
        .appendQueryParameter("response_type", "code")
        .build()
}
