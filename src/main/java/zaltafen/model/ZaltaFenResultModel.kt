package zaltafen.model

/**
 * What the Sber ID authorization returned to the app: the state echoed back (null when the
 * response carried none), the authorization code and the error description, handed on to the
 * server unchanged.
 */
data class ZaltaFenResultModel(
    val state: String?,
    val authCode: String,
    val errorDescription: String
)
