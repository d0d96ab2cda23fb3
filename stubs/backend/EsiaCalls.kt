/*
 * Replacement for the identification through the public services portal (ESIA) of the money API
 * (`identification/v2/personify/esia`) and for the portal's own authorization page: the app asks
 * for the page's address, opens it in its web view, reads the code from the portal's redirect, gets the person's data
 * that the portal gave for that code and sends them back to personify the account, which becomes identified.
 *
 * The portal's page (`/esia/authorize`) is answered by this server; it asks nothing of a user already signed in
 * at the portal and sends the browser back to the redirect address with `code` and `state`, as OAuth does.
 */
package backend

import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The ESIA identification calls of [backend]'s wallet. The person is the one whose personal data
 * [IdentificationCalls] holds.
 */
class EsiaCalls(private val backend: WalletBackend) : Calls {

    /**
     * Whether the servers offer the identification through the portal: the app's remote configuration (`SbpCalls`)
     * then turns it on for an anonymous account.
     */
    @Volatile
    var offered = false

    /** The authorizations started, by their state: the code that the portal gave, once it did. */
    private val authorizations = ConcurrentHashMap<String, String>()

    /** The personal data sent to the app, by the synonym it sends them back with. */
    private val synonyms = ConcurrentHashMap<String, Map<String, String>>()

    override fun register() {
        backend.on("GET", "$ESIA/get-authorization-url") { call -> authorized(call) { authorizationUrl() } }
        backend.on("POST", "$ESIA/get-personal-data") { call -> authorized(call) { personalData(call) } }
        backend.on("POST", "$ESIA/personify-account") { call -> authorized(call) { personify(call) } }
        backend.on("GET", "/esia/authorize") { call -> authorize(call) }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer()
        else Answer.json(mapOf("error" to mapOf("type" to "InvalidToken")), 401)

    /** The portal's page for a new authorization, and the address the portal sends the browser back to. */
    private fun authorizationUrl(): Answer {
        val state = UUID.randomUUID().toString()
        authorizations[state] = ""
        return Answer.json(mapOf("authorizationUrl" to "${backend.url}/esia/authorize?state=$state", "redirectUrl" to "${backend.url}$REDIRECT"))
    }

    /** The portal's page: the browser goes back to the redirect address with a code for a started authorization. */
    private fun authorize(call: Call): Answer {
        val state = call.params["state"]
        val query = if (state != null && authorizations.containsKey(state)) {
            "code=${UUID.randomUUID().also { authorizations[state] = it.toString() }}&state=$state"
        } else {
            "error=access_denied"
        }
        return Answer(302, "", "text/plain", mapOf("Location" to "${backend.url}$REDIRECT?$query"))
    }

    /**
     * The person's data for the code and state of the redirected address, as a read-only form with the synonym it is
     * sent back with; an address without the code the portal gave is refused (AuthorizationCodeIsRequired).
     */
    private fun personalData(call: Call): Answer {
        val query = call.json.get("redirectedUrl")?.asString?.let { runCatching { URI(it).rawQuery }.getOrNull() }.orEmpty()
            .split('&').map { it.split('=', limit = 2) + "" }.associate { it[0] to URLDecoder.decode(it[1], "UTF-8") }
        val code = query["code"]
        if (code.isNullOrEmpty() || !authorizations.remove(query["state"] ?: "", code)) return refused("AuthorizationCodeIsRequired")
        val data = backend.identification.personalData.toMap()
        val synonym = UUID.randomUUID().toString()
        synonyms[synonym] = data
        val form = data.map { (name, value) ->
            mapOf("type" to "text", "name" to name, "label" to LABELS.getValue(name), "value" to value, "readonly" to true)
        }
        return Answer.json(mapOf("synonym" to synonym, "form" to form))
    }

    /** Identifies the account with the data sent under the synonym that the portal's data were given with. */
    private fun personify(call: Call): Answer {
        val data = synonyms.remove(call.json.get("synonym")?.asString ?: "") ?: return refused("AuthorizationCodeIsRequired")
        val fields = call.json.getAsJsonObject("fields")?.entrySet()?.associate { (name, value) -> name to value.asString }
        if (fields != data) return refused("EsiaAccountIsNotIdentified")
        backend.wallet.status = "identified"
        return Answer.json(emptyMap<String, Any>())
    }

    private fun refused(rule: String) = Answer.json(mapOf("error" to mapOf("type" to "RuleViolation", "rule" to rule)), 400)

    private companion object {
        const val ESIA = "/api/identification/v2/personify/esia"

        /** Where the portal sends the browser back; the app reads the address instead of loading it. */
        const val REDIRECT = "/esia/done"

        val LABELS = mapOf(
            "lastName" to "Last name", "firstName" to "First name", "middleName" to "Middle name",
            "birthDate" to "Date of birth", "passport" to "Passport series and number"
        )
    }
}
