package ru.evtatia.sdk.auth

/**
 * Where an OAuth request handed to the auth SDK comes from.
 */
enum class OauthOrigin {
    /**
     * The request comes from the host application itself.
     */
    INDIE
}
