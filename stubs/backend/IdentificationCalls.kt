/*
 * Replacement for the periodic (annual) confirmation of personal data of the money API
 * (`identification/v2/annual/confirmation/personal-data`): the showcase form that shows the personal data the wallet
 * holds for the user, and the confirmation of the form's values, kept for the run.
 */
package backend

import com.google.gson.Gson

/** The user's personal data that [backend] holds, and what the user confirmed of it in [confirmed]. */
class IdentificationCalls(private val backend: WalletBackend) : Calls {

    /** The personal data held for the user, by the name of its form field, in the form's order. */
    val personalData = linkedMapOf(
        "lastName" to "Petrov",
        "firstName" to "Ivan",
        "middleName" to "Sergeevich",
        "birthDate" to "1985-04-12",
        "passport" to "4510 123456"
    )

    /** Whether the user is a resident, which the form carries. */
    val resident = true

    /** The user's taxpayer number (INN), under which the tax service holds the person of [personalData]. */
    val inn = "500100732259"

    /** The personal data the user last confirmed, with the `resident` mark, or null before any confirmation. */
    @Volatile
    var confirmed: Map<String, String>? = null
        private set

    override fun register() {
        backend.on("GET", PATH) { call -> authorized(call) { form() } }
        backend.on("POST", PATH) { call -> authorized(call) { confirm(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer()
        else Answer.json(mapOf("error" to mapOf("type" to "InvalidToken")), 401)

    /**
     * The showcase form (300, its submit address in Location): each field of [personalData] with its value, read
     * only, and whether the user is a resident ([resident]) as a hidden field.
     */
    private fun form(): Answer {
        val fields = personalData.map { (name, value) ->
            mapOf("type" to "text", "name" to name, "label" to LABELS.getValue(name), "value" to value, "readonly" to true)
        }
        return Answer(
            300,
            gson.toJson(mapOf("title" to "Personal data", "form" to fields, "hidden_fields" to mapOf(RESIDENT to resident.toString()))),
            headers = mapOf("Location" to "${backend.url}$PATH")
        )
    }

    /**
     * Confirms the form's values of [call] (a JSON map): kept in [confirmed] when each field of [personalData] is
     * sent with the value held, else refused with the fields that differ.
     */
    private fun confirm(call: Call): Answer {
        val sent = call.json.entrySet().associate { (name, value) -> name to value.asString }
        val wrong = personalData.keys.filter { sent[it] != personalData[it] }
        if (wrong.isNotEmpty()) {
            return Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters", "parameterNames" to wrong)), 400)
        }
        confirmed = personalData + (RESIDENT to (sent[RESIDENT] ?: "false"))
        return Answer.json(emptyMap<String, Any>())
    }

    private companion object {
        const val PATH = "/api/identification/v2/annual/confirmation/personal-data"
        const val RESIDENT = "resident"
        val LABELS = mapOf(
            "lastName" to "Last name", "firstName" to "First name", "middleName" to "Middle name",
            "birthDate" to "Date of birth", "passport" to "Passport series and number"
        )
        val gson = Gson()
    }
}
