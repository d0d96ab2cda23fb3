/*
 * Stands in for the money API's revocation of tokens (`revoke`), with which the app logs an account out: the token it
 * sends is revoked, or, for a logout on all devices, every token that the server issued to the user.
 */
package backend

/** The sessions of [backend]'s wallet: a token that the server issued is revoked once; a revoked one gets HTTP 401. */
class SessionCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/api/revoke") { call ->
            if (call.bearer?.let(wallet.tokens::remove) == null) {
                Answer.error(401, "invalid_token")
            } else {
                if (call.params["revoke-all"] == "true") wallet.tokens.clear()
                Answer.json(emptyMap<String, Any>())
            }
        }
    }
}
