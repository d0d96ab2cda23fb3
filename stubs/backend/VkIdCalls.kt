/*
 * Replacement for the VK ID login: the VK servers that the VK login SDK reaches through its own setting of the domain
 * (stored with `HostPreferences.saveHost`, the replacement's address), and the sign-in service's part of it.
 *
 * The VK account is the wallet user's, signed in with the user's login and password. The sign-in service's calls, as
 * the auth SDK's sign-in screen (SignInActivity) makes them:
 *   POST /auth-sdk/vk-id/secret: {"client_secret": SECRET}
 *   POST /auth-sdk/vk-id, form `access_token` (a VK token): as SignInCalls' sign-in, or 401 {"error": "invalid_token"}
 * The VK side answers in the VK SDK's form:
 *   POST /token (oauth), form `grant_type=password`, `username`, `password`:
 *     {"access_token": VK TOKEN, "user_id": …, "expires_in": 0}, or 401 {"error": "invalid_client", …}
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The VK ID calls of [backend]. */
class VkIdCalls(private val backend: WalletBackend) : Calls {

    /** The client secret of the VK app that the wallet signs in with, the same for the whole run. */
    val clientSecret: String = UUID.randomUUID().toString()

    /** The VK user id of the wallet's user. */
    val userId: Long = backend.wallet.uid.toLong()

    /** The VK tokens issued to the user. */
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    /** Whether [token] is a VK token issued to the user. */
    fun holds(token: String?): Boolean = token in tokens

    override fun register() {
        backend.on("POST", "/auth-sdk/vk-id/secret") { Answer.json(mapOf("client_secret" to clientSecret)) }
        backend.on("POST", "/token") { call ->
            val wallet = backend.wallet
            when {
                call.params["grant_type"] != "password" -> Answer.error(400, "invalid_request", "Unsupported grant type")
                call.params["username"] != wallet.login || call.params["password"] != wallet.password ->
                    Answer.json(mapOf("error" to "invalid_client", "error_description" to "Wrong login or password"), 401)
                else -> {
                    val token = UUID.randomUUID().toString().replace("-", "").also(tokens::add)
                    Answer.json(mapOf("access_token" to token, "user_id" to userId, "expires_in" to 0))
                }
            }
        }
        backend.on("POST", "/auth-sdk/vk-id") { call ->
            if (call.params["access_token"] in tokens) backend.signIn.signedIn() else Answer.error(401, "invalid_token")
        }
    }
}
