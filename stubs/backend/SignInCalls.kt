/*
 * Replacement for the sign-in service behind the auth SDK (its sign-in screen and its account repository): signing in
 * with the wallet's login and password, which issues the sign-in service's token (the app's passport token) and
 * gives the account, registering the user who signs up, binding an e-mail address to the account, the account
 * that a token of the service belongs to, the identifiers of the app's installations, and the pages opened signed in.
 *
 * The calls, as the auth SDK's sign-in screen and repositories make them:
 *   POST /auth-sdk/sign-in, form `login`, `password`:
 *     {"access_token": TOKEN, "account": ACCOUNT}, or 400 {"error": "invalid_grant", "error_description": …}
 *   POST /auth-sdk/sign-up, form `login`, `password`: as sign-in, for the user it registers, or 400 with the refusal
 *   POST /auth-sdk/email, `Authorization: Bearer TOKEN`, form `email`: ACCOUNT with the address, or 400 / 401
 *   GET /auth-sdk/account, `Authorization: Bearer TOKEN`: ACCOUNT, or 401 {"error": "invalid_token"}
 *   POST /auth-sdk/installation: {"installation_id": a new identifier}
 *   POST /auth-sdk/landing-url, form `account_id` (the app's account id, its passport TOKEN), `url`:
 *     {"landing_url": LANDING}, or 401 / 400; LANDING, opened once, leads on to `url` (302) signed in as that token's
 *     holder (the cookie `session`), or is refused with 401
 *   ACCOUNT: {"uid": …, "display_name": …, "phone": …, "email": …, "services": ["WALLET"] once the wallet exists}
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The sign-in service's calls of [backend], answered from its wallet. */
class SignInCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The address bound to the account: at first the login, when it is one. */
    @Volatile
    private var email: String? = wallet.login.takeIf { it.matches(EMAIL) }

    /** The pages to open signed in, each with the passport token that signs it in, by the ticket of their landing. */
    private val landings = ConcurrentHashMap<String, Pair<String, String>>()

    override fun register() {
        backend.on("POST", "/auth-sdk/sign-in") { call ->
            if (wallet.registered && call.params["login"] == wallet.login && call.params["password"] == wallet.password) {
                signedIn()
            } else {
                Answer.error(400, "invalid_grant", "Wrong login or password")
            }
        }
        backend.on("POST", "/auth-sdk/sign-up", ::signUp)
        backend.on("POST", "/auth-sdk/email") { call ->
            val address = call.params["email"].orEmpty().trim()
            when {
                !wallet.holds(call.bearer, Wallet.Token.Kind.PASSPORT) -> Answer.error(401, "invalid_token")
                !address.matches(EMAIL) -> Answer.error(400, "invalid_email", "Enter an e-mail address")
                else -> {
                    email = address
                    Answer.json(account())
                }
            }
        }
        backend.on("GET", "/auth-sdk/account") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.PASSPORT)) {
                Answer.json(account())
            } else {
                Answer.error(401, "invalid_token")
            }
        }
        backend.on("POST", "/auth-sdk/installation") {
            Answer.json(mapOf("installation_id" to UUID.randomUUID().toString()))
        }
        backend.on("POST", "/auth-sdk/landing-url") { call ->
            val url = call.params["url"].orEmpty()
            when {
                !wallet.holds(call.params["account_id"], Wallet.Token.Kind.PASSPORT) -> Answer.error(401, "invalid_token")
                !url.startsWith("http") -> Answer.error(400, "invalid_request", "No page to open")
                else -> {
                    val ticket = UUID.randomUUID().toString().also { landings[it] = url to call.params["account_id"]!! }
                    Answer.json(mapOf("landing_url" to "${backend.url}/auth-sdk/landing?ticket=$ticket"))
                }
            }
        }
        backend.on("GET", "/auth-sdk/landing") { call ->
            landings.remove(call.params["ticket"].orEmpty())
                ?.let { (url, token) ->
                    Answer(302, "", "text/plain", mapOf("Location" to url, "Set-Cookie" to "session=$token; Path=/"))
                }
                ?: Answer.error(401, "invalid_token")
        }
    }

    /**
     * Registers the server's one user with the login and password of the form and signs them in; a login that is
     * already registered, or another than that user's, is refused.
     */
    private fun signUp(call: Call): Answer {
        val password = call.params["password"].orEmpty()
        return when {
            call.params["login"] != wallet.login -> Answer.error(400, "invalid_request", "This login can't be registered")
            password.isBlank() -> Answer.error(400, "invalid_request", "Enter a password")
            !wallet.register(password) -> Answer.error(400, "login_taken", "This login is already registered")
            else -> signedIn()
        }
    }

    /** The answer to a sign-in: a new passport token and the account. */
    fun signedIn() =
        Answer.json(mapOf("access_token" to wallet.issue(Wallet.Token.Kind.PASSPORT), "account" to account()))

    /**
     * The wallet's user as the sign-in service knows them: named by the login, which is also their phone when it is
     * one; their bound e-mail address; registered in the wallet once it exists.
     */
    private fun account(): Map<String, Any?> = mapOf(
        "uid" to wallet.uid,
        "display_name" to wallet.login,
        "phone" to wallet.login.takeIf { it.matches(Regex("\\+?\\d{10,15}")) },
        "email" to email,
        "services" to listOfNotNull("WALLET".takeIf { wallet.enrolled })
    )

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+")
    }
}
