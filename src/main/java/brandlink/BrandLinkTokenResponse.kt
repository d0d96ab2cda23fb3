package brandlink

import g3.c_2

/**
 * Serialized name of the single field is "authorizationToken".
 */
internal data class BrandLinkTokenResponse(
    @c_2("authorizationToken")
    var authorizationToken: String
)
