/*
 * Stands in for the money API's account calls that follow sign-in: an aux token for the wallet's access token
 * (`token-aux`) and the account's info with its balance (`account-info`).
 */
package backend

/**
 * The account calls of [backend]'s wallet. Both run under an access token that the server issued
 * (`Authorization: Bearer …`), the account's info also under an aux token of its scope (as the balance widget reads
 * it); any other token gets HTTP 401.
 */
class AccountCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/api/token-aux") { call -> unauthorized(call) ?: auxToken(call) }
        backend.on("POST", "/api/account-info") { call -> unauthorized(call, "account-info") ?: accountInfo() }
    }

    /** HTTP 401 unless the call's token is an access token, or an aux token issued here for [scope]. */
    private fun unauthorized(call: Call, scope: String? = null): Answer? =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS) || scope != null && allows(call.bearer, scope)) null
        else Answer.error(401, "invalid_token")

    /** The scopes that each aux token issued here was asked for, by token. */
    private val auxScopes = java.util.concurrent.ConcurrentHashMap<String, Set<String>>()

    /** Whether [token] is an aux token issued here for [scope] (the app's widgets read with such a token). */
    fun allows(token: String?, scope: String): Boolean = token != null && auxScopes[token]?.contains(scope) == true

    /** Issues an aux token for the scopes asked in `scope`. */
    private fun auxToken(call: Call): Answer {
        val scope = call.params["scope"]
        if (scope.isNullOrBlank()) return Answer.error(400, "invalid_scope")
        val token = wallet.issue(Wallet.Token.Kind.AUX).also { auxScopes[it] = scope.split(' ').toSet() }
        return Answer.json(mapOf("aux_token" to token))
    }

    /** The wallet's account: its number, balance in roubles (currency 643), status and type, and the bonus points. */
    private fun accountInfo(): Answer {
        val balance = wallet.balance
        return Answer.json(
            mapOf(
                "account" to wallet.account,
                "balance" to balance,
                "currency" to "643",
                "account_status" to wallet.status,
                "account_type" to "personal",
                "balance_details" to mapOf("total" to balance, "available" to balance),
                "bonus_balance" to backend.loyalty.points
            )
        )
    }
}
