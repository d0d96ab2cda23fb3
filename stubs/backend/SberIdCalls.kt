/*
 * Replacement for the identification through Sber ID of the money API (`identification/v2/preidentification/sber`):
 * the process started with the parameters of the bank's sign-in, the bank's answer accepted, then the actual address
 * and the additional data that the bank doesn't hold, after which the account is identified; and the address
 * suggestions (`suggestions/v1/addresses`) from which the address form picks the place and the street.
 */
package backend

import java.util.UUID

/**
 * The Sber ID identification of [backend]'s wallet: one process for the run, its [stage] as the API names it, and
 * the address the user sent.
 */
class SberIdCalls(private val backend: WalletBackend) : Calls {

    /** The process's stage: `Redirect` until the bank answers, `FillingAddress`, `FillingAdditionalData`, `Complete`. */
    @Volatile
    private var stage = "Redirect"

    /** The state that the bank's sign-in has to echo, issued at the process's start. */
    @Volatile
    private var state: String? = null

    /** The actual address the user sent (region, area, city, street, house, block, flat). */
    @Volatile
    var address: Map<String, String?>? = null
        private set

    override fun register() {
        backend.on("POST", "$SBER/init") { call -> authorized(call) { init() } }
        backend.on("POST", "$SBER/accept") { call -> authorized(call) { accept(call) } }
        backend.on("POST", "$SBER/append-address") { call -> authorized(call) { appendAddress(call) } }
        backend.on("POST", "$SBER/append-additional-data") { call -> authorized(call) { appendAdditionalData(call) } }
        backend.on("POST", "/api/suggestions/v1/addresses") { call -> addresses(call) }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer()
        else Answer.json(mapOf("error" to mapOf("type" to "InvalidToken")), 401)

    /**
     * Starts the process, or goes on with the one started: before the bank's answer, the parameters of the bank's
     * sign-in with a new [state]; after it, the stage the process waits in.
     */
    private fun init(): Answer {
        if (stage == "Redirect") state = UUID.randomUUID().toString()
        return process()
    }

    /**
     * The bank's answer: an authorization code with the [state] issued moves the process on to the address; a refusal
     * of the bank (its error) aborts it; another state is refused.
     */
    private fun accept(call: Call): Answer {
        val error = call.json.get("error")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val code = call.json.get("code")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (stage != "Redirect" || call.json.get("state")?.asString != state) return refusal("IllegalParameters", null)
        if (error.isNotEmpty() || code.isEmpty()) {
            return Answer.json(mapOf("process" to mapOf("stage" to "Abort", "cancelReason" to "UserAgreementRejected")))
        }
        stage = "FillingAddress"
        return process()
    }

    /** The actual address: with its city, street, house and flat it is kept and the additional data is asked. */
    private fun appendAddress(call: Call): Answer {
        val sent = call.json.getAsJsonObject("address")?.entrySet()
            ?.associate { (name, value) -> name to value.takeUnless { it.isJsonNull }?.asString }.orEmpty()
        if (stage != "FillingAddress") return refusal("RuleViolation", null)
        if (listOf("city", "street", "house", "flat").any { sent[it].isNullOrBlank() }) return refusal("RuleViolation", "InvalidAddress")
        address = sent
        stage = "FillingAdditionalData"
        return process()
    }

    /**
     * The additional data: a place of birth and the passport's issuer code (`ddd-ddd`) complete the process and make
     * the account identified; a wrong one is refused by its rule.
     */
    private fun appendAdditionalData(call: Call): Answer {
        val sent = call.json.entrySet().associate { (name, value) -> name to value.asString.trim() }
        if (stage != "FillingAdditionalData") return refusal("RuleViolation", null)
        if (sent[BIRTH_PLACE].isNullOrEmpty()) return refusal("RuleViolation", "BirthPlaceRequired")
        if (sent[ISSUER_CODE]?.matches(Regex("\\d{3}-\\d{3}")) != true) return refusal("RuleViolation", "InvalidIssuerCode")
        stage = "Complete"
        backend.wallet.status = "identified"
        return process()
    }

    /** The process at its [stage], with what that stage needs: the bank's sign-in parameters or the form to fill. */
    private fun process(): Answer = Answer.json(
        mapOf(
            "process" to when (stage) {
                "Redirect" -> mapOf(
                    "stage" to stage,
                    "urlParams" to mapOf(
                        "response_type" to "code", "client_type" to "PRIVATE", "client_id" to backend.clientId,
                        "scope" to "openid name birthdate identification", "state" to state,
                        "nonce" to UUID.nameUUIDFromBytes(state.orEmpty().toByteArray()).toString(),
                        "redirect_uri" to "evtatia://sberidauth"
                    )
                )
                "FillingAdditionalData" -> mapOf("stage" to stage, "form" to FORM)
                else -> mapOf("stage" to stage)
            }
        )
    )

    private fun refusal(type: String, rule: String?) =
        Answer.json(mapOf("error" to listOfNotNull("type" to type, rule?.let { "rule" to it }).toMap()), 400)

    /**
     * The address suggestions whose text holds the query: the places (`fromBound` up to the settlement), or the
     * streets of the place that `inCity` names (the street bound).
     */
    private fun addresses(call: Call): Answer {
        val query = call.json.get("query")?.asString.orEmpty().trim()
        val streets = call.json.get("fromBound")?.asString == "Street"
        val found = if (streets) {
            PLACES.filter { it.city == call.json.get("inCity")?.asString }.flatMap { place ->
                place.streets.map { street -> suggestion("${place.city}, $street", place, street) }
            }
        } else {
            PLACES.map { suggestion("${it.region}, ${it.city}", it, null) }
        }
        return Answer.json(mapOf("suggestions" to found.filter { (it["suggestion"] as String).contains(query, ignoreCase = true) }))
    }

    private fun suggestion(text: String, place: Place, street: String?) = mapOf(
        "suggestion" to text,
        "data" to mapOf(
            "country" to "Russia", "countryIsoCode" to "RU", "region" to place.region, "regionWithType" to place.region,
            "city" to place.city, "cityWithType" to place.city, "street" to street,
            "fiasLevel" to if (street == null) "City" else "Street"
        )
    )

    /** A place of the suggestions: its region, its city and the city's streets. */
    private class Place(val region: String, val city: String, val streets: List<String>)

    private companion object {
        const val SBER = "/api/identification/v2/preidentification/sber"
        const val BIRTH_PLACE = "birthPlace"
        const val ISSUER_CODE = "docIssuerCode"

        /** The additional data's form: the place of birth and the passport's issuer code. */
        val FORM = listOf(
            mapOf("type" to "text", "name" to BIRTH_PLACE, "label" to "Place of birth"),
            mapOf("type" to "text", "name" to ISSUER_CODE, "label" to "Passport issuer code", "hint" to "000-000")
        )

        val PLACES = listOf(
            Place("Moscow", "Moscow", listOf("Tverskaya st", "Arbat st")),
            Place("Saint Petersburg", "Saint Petersburg", listOf("Nevsky ave")),
            Place("Tatarstan", "Kazan", listOf("Baumana st"))
        )
    }
}
