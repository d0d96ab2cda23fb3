/*
 * Replacement for the wallet's Google account linking page (`google/association/create` at the money host), which the
 * app opens signed in through the sign-in service's landing address when Google's payment settings ask the app to
 * link the wallet: the page links the wallet's account to Google's association and sends the browser back to the
 * caller's address with the result.
 *
 * The page takes the parameters that the app sends and reads back:
 *   GET /google/association/create, query gspMajorVersion, gspAuthenticationRequest, gspCallbackUrl and, when Google
 *   gave one, gspAssociationId; signed in by the landing's cookie `session`: 302 to gspCallbackUrl with
 *   `gspResult=100` and `gspAuthenticationResponse` (the link's response), or with `gspResult=202` when no one is
 *   signed in or no request was given.
 */
package backend

import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The links of [backend]'s wallet to Google, kept for the run by their association. */
class GoogleLinkCalls(private val backend: WalletBackend) : Calls {

    /** A link: the wallet's [account] linked for Google's [request], answered with [response]. */
    data class Link(val account: String, val request: String, val response: String)

    /** The links, by Google's association id (one the page makes when Google gave none). */
    val links = ConcurrentHashMap<String, Link>()

    override fun register() {
        backend.on("GET", "/google/association/create") { call ->
            val callback = call.params["gspCallbackUrl"]
            val request = call.params["gspAuthenticationRequest"]
            val session = call.headers["cookie"].orEmpty().split(';').map { it.trim().split('=', limit = 2) }
                .firstOrNull { it[0] == "session" }?.getOrNull(1)
            when {
                callback.isNullOrBlank() -> Answer.error(400, "invalid_request", "No address to return to")
                request.isNullOrBlank() || !backend.wallet.holds(session, Wallet.Token.Kind.PASSPORT) ->
                    back(callback, "202")
                else -> {
                    val link = Link(backend.wallet.account, request, UUID.randomUUID().toString())
                    links[call.params["gspAssociationId"] ?: UUID.randomUUID().toString()] = link
                    back(callback, "100", link.response)
                }
            }
        }
    }

    /** Sends the browser back to [callback] with [result] and the [response], if any. */
    private fun back(callback: String, result: String, response: String? = null): Answer {
        val query = "gspResult=$result" +
            response?.let { "&gspAuthenticationResponse=${URLEncoder.encode(it, "UTF-8")}" }.orEmpty()
        val location = callback + (if ('?' in callback) "&" else "?") + query
        return Answer(302, "", "text/plain", mapOf("Location" to location))
    }
}
