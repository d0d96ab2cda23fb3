/*
 * Builds OauthParams for a package name with the INDIE origin.
 */
package app.auth2

import ru.evtatia.sdk.auth.OauthOrigin
import ru.evtatia.sdk.auth.OauthParams

fun create(packageName: String): OauthParams {
    return OauthParams(packageName, OauthOrigin.INDIE)
}
