package zaltafen.auth

/**
 * Данные для идентификации через СберID
 */
data class ZaltaFenIdentificationParams(
    val clientId: String,
    val scope: String,
    val state: String,
    val nonce: String,
    val redirectUri: String
)
