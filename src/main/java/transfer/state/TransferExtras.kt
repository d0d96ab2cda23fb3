package transfer.state

/**
 * The moved account as the app that held it hands it over: its number ([uid]), the wallet's token of an account
 * still to migrate ([accessToken]) or the sign-in service's token of a migrated one ([authPassportToken]), and the
 * passport token, if it has one. A field the JSON lacks keeps its default.
 */
class TransferExtras(
    val uid: String = "",
    val accessToken: String = "",
    val authPassportToken: String = "",
    val yandexPassportToken: String? = null
)
