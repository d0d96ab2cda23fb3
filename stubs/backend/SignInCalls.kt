/*
 * Replacement for the sign-in service behind the auth SDK (its sign-in screen and its account repository): signing in
 * with the wallet's login and password, which issues the sign-in service's token (the app's passport token) and
 * gives the account, and the account that a token of the service belongs to.
 *
 * GUESS: nothing in the app names these calls, their paths or their JSON; the auth SDK's stand-ins under
 * stubs/ru/evtatia/sdk/auth/ make them in this form:
 *   POST /auth-sdk/sign-in, form `login`, `password`:
 *     {"access_token": TOKEN, "account": ACCOUNT}, or 400 {"error": "invalid_grant", "error_description": …}
 *   GET /auth-sdk/account, `Authorization: Bearer TOKEN`: ACCOUNT, or 401 {"error": "invalid_token"}
 *   ACCOUNT: {"uid": …, "display_name": …, "phone": …, "email": …, "services": ["WALLET"]}
 */
package backend

/** The sign-in service's calls of [backend], answered from its wallet. */
class SignInCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/auth-sdk/sign-in") { call ->
            if (call.params["login"] == wallet.login && call.params["password"] == wallet.password) {
                Answer.json(mapOf("access_token" to wallet.issue(Wallet.Token.Kind.PASSPORT), "account" to account()))
            } else {
                Answer.error(400, "invalid_grant", "Wrong login or password")
            }
        }
        backend.on("GET", "/auth-sdk/account") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.PASSPORT)) {
                Answer.json(account())
            } else {
                Answer.error(401, "invalid_token")
            }
        }
    }

    /**
     * The wallet's user as the sign-in service knows them: named by the login, which is also their e-mail or phone
     * when it is one; registered in the wallet.
     */
    private fun account(): Map<String, Any?> = mapOf(
        "uid" to wallet.uid,
        "display_name" to wallet.login,
        "phone" to wallet.login.takeIf { it.matches(Regex("\\+?\\d{10,15}")) },
        "email" to wallet.login.takeIf { it.matches(Regex("[^@\\s]+@[^@\\s]+")) },
        "services" to listOf("WALLET")
    )
}
