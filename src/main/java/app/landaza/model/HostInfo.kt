/*
 * Pairs the wallet and device identifiers as two non-null strings.
 */
package app.landaza.model

data class HostInfo(
    val walletId: String,
    val deviceId: String
)
