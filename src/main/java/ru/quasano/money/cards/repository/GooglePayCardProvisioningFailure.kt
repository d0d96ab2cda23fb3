/*
 * Maps Google Pay push provisioning token states and error codes to readable names, so numeric
 * results can be logged as text.
 */
package ru.quasano.money.cards.repository

/**
 * Google Pay push provisioning token states and error codes by number.
 */
val googlePayCardProvisioningCodes: Map<Int, String> by lazy {
    mapOf(
        1 to "TOKEN_STATE_UNTOKENIZED",
        2 to "TOKEN_STATE_PENDING",
        3 to "TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION",
        4 to "TOKEN_STATE_SUSPENDED",
        5 to "TOKEN_STATE_ACTIVE",
        6 to "TOKEN_STATE_FELICA_PENDING_PROVISIONING",
        15002 to "TAP_AND_PAY_NO_ACTIVE_WALLET",
        15003 to "TAP_AND_PAY_TOKEN_NOT_FOUND",
        15004 to "TAP_AND_PAY_INVALID_TOKEN_STATE",
        15005 to "TAP_AND_PAY_ATTESTATION_ERROR",
        15009 to "TAP_AND_PAY_UNAVAILABLE"
    )
}

/**
 * Codes not in the map, such as 0, are reported as "UNKNOWN CODE" rather than as null; the first
 * call builds the lazy map.
 */
fun describeFailure(code: Int): String {
    return googlePayCardProvisioningCodes[code] ?: "UNKNOWN CODE"
}
