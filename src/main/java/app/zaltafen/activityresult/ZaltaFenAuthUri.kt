/*
 * Builds the authorization request URI from the identification params, adding a fixed redirect URI
 * to the client id, state, nonce and scope.
 */
package app.zaltafen.activityresult

import android.net.Uri
import authuri.AuthUriRequest
import zaltafen.auth.ZaltaFenIdentificationParams

private fun getRedirectUri(): String {
    return "evtatia://sberidauth"
}

fun ZaltaFenIdentificationParams.buildAuthUri(): Uri {
    return AuthUriRequest.builder()
        .clientId(clientId)
        .state(state)
        .nonce(nonce)
        .scope(scope)
        .redirectUri(getRedirectUri())
        .build()
}
