package com.vk.auth.oauth.vk

import android.net.Uri

/**
 * What an external VK auth is started with (see [ExternalAuthHelper.startAuth]): the OAuth [uri] to
 * open, whether it opens in an outside app ([openUriInApp]) or through the links bridge, and the
 * [uuid], PKCE [codeVerifier] and [state] the redirect's payload is checked against.
 */
data class ExternalAuthResult(
    val uri: Uri,
    val openUriInApp: Boolean,
    val uuid: String,
    val codeVerifier: String,
    val state: String
)
