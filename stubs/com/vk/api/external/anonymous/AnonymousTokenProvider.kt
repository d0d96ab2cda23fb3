/*
 * Stand-in for the auth library's anonymous token client, which asks the auth server for a token that calls made before
 * sign-in carry (signed through SignTokenClient). No auth server stands behind it: no token is granted, so such calls go out
 * without one, as the API config allows when its provider has none.
 */
package com.vk.api.external.anonymous

import android.content.Context
import com.vk.api.sdk.auth.VKAnonymousTokenProvider
import com.vk.signtoken.client.SignTokenClient

class AnonymousTokenProvider(
    context: Context,
    signTokenClient: SignTokenClient
) : VKAnonymousTokenProvider {

    /** No anonymous token is granted. */
    override val token: String?
        get() = null
}
