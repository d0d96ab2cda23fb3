/*
 * Stands in for the wallet's sign-in calls (`wallet-auth/v1`): the app trades the sign-in service's passport token for
 * the wallet's access token, in a token issue that it begins and then executes, signing the issue's id with its
 * private key.
 */
package backend

import java.security.Signature
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The token issue of [backend]'s wallet. An instance of the app registered here under the server's client id is issued
 * the token at once (status `Success` from token-issue-init, no second factor). Answers take the API's form
 * `{"status", "result", "error"}`; a refusal names its error code.
 */
class WalletAuthCalls(private val backend: WalletBackend) : Calls {

    /** The passport tokens that token issues begun and not yet executed were begun with, by request id. */
    private val issues = ConcurrentHashMap<String, String>()

    override fun register() {
        backend.on("POST", "/api/wallet-auth/v1/token-issue-init", ::begin)
        backend.on("POST", "/api/wallet-auth/v1/token-issue-execute") { call ->
            refusal(call)?.let(::refused) ?: execute(call)
        }
    }

    /** The error code refusing a call without a passport token that this server issued, or from another client. */
    private fun refusal(call: Call): String? = when {
        !backend.wallet.holds(call.bearer, Wallet.Token.Kind.PASSPORT) -> "AuthRequired"
        call.json.get("clientId")?.asString != backend.clientId -> "ApplicationNotFound"
        else -> null
    }

    /**
     * Begins a token issue for the bearer's passport token on the app's instance named in the request. Every answer
     * names the issue's request id, a refused one too; only an issue that is not refused is kept.
     */
    private fun begin(call: Call): Answer {
        call.json.get("instanceName")?.asString ?: return illegal("instanceName")
        val requestId = UUID.randomUUID().toString()
        val result = mapOf("requestId" to requestId)
        refusal(call)?.let { return refused(it, result) }
        issues[requestId] = checkNotNull(call.bearer)
        return success(result)
    }

    /** Executes the issue named by `requestId` when it was begun with the bearer's token and its id is signed. */
    private fun execute(call: Call): Answer {
        val requestId = call.json.get("requestId")?.asString ?: return illegal("requestId")
        if (issues[requestId] != call.bearer) return refused("InvalidContext")
        val authParams = call.json.getAsJsonObject("authParams") ?: return illegal("authParams")
        val signature = authParams.get("value")?.asString
        if (authParams.get("type")?.asString != "Signature" || !signed("${backend.clientId}:$requestId", signature)) {
            return refused("IllegalSignature")
        }
        issues.remove(requestId)
        return success(mapOf("accessToken" to backend.wallet.issue(Wallet.Token.Kind.ACCESS)))
    }

    /** Whether [signature] (URL-safe Base64 padded with '.') is the app's SHA256withRSA signature of [processId]. */
    private fun signed(processId: String, signature: String?): Boolean = try {
        Signature.getInstance("SHA256withRSA").run {
            initVerify(backend.keyPair.public)
            update(processId.toByteArray())
            verify(Base64.getUrlDecoder().decode(checkNotNull(signature).replace('.', '=')))
        }
    } catch (e: Exception) {
        false
    }

    private fun success(result: Any) = Answer.json(mapOf("status" to "Success", "result" to result))

    private fun refused(error: String, result: Any? = null) =
        Answer.json(listOfNotNull("status" to "Refused", "error" to error, result?.let { "result" to it }).toMap())

    /** A request that lacks parameter [name]: HTTP 400 with the API's error object. */
    private fun illegal(name: String) =
        Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters", "parameterNames" to listOf(name))), 400)
}
