/*
 * Replacement for the wallet's settings API (`wallet-settings/v1/push-settings`): whether the user takes the news and
 * offers notifications, read and changed from the app's settings.
 */
package backend

/**
 * The push settings of [backend]'s user, kept here for the run: [marketingEnabled] until the user changes it. Both
 * calls need the wallet's access token.
 */
class WalletSettingsCalls(private val backend: WalletBackend) : Calls {

    /** Whether the user takes the news and offers notifications (off for a user who turned them off before the run). */
    @Volatile
    var marketingEnabled: Boolean = true

    override fun register() {
        backend.on("GET", "/api/wallet-settings/v1/push-settings") { call -> authorized(call) { settings() } }
        backend.on("POST", "/api/wallet-settings/v1/push-settings") { call ->
            authorized(call) {
                val requested = call.json.get("marketingEnabled")?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }
                if (requested == null) {
                    Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters", "parameterNames" to listOf("marketingEnabled"))), 400)
                } else {
                    marketingEnabled = requested.asBoolean
                    settings()
                }
            }
        }
    }

    private fun settings() = Answer.json(mapOf("marketingEnabled" to marketingEnabled))

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer()
        else Answer.json(mapOf("error" to mapOf("type" to "InvalidToken")), 401)
}
