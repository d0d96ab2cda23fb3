/*
 * Replacement for the identification of the wallet's owner: the content pages that describe the account statuses and
 * the identification methods (`content/v1/page-model`), and the identification by passport through the tax service
 * (`identification/v2/personify/fns`): the personal data form, the request made from the typed data, its status, the
 * INN the tax service found confirmed, which makes the account named.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The identification calls of [backend]'s wallet. The person is the one whose personal data [IdentificationCalls]
 * holds; the tax service knows them under the INN held with that data.
 */
class PersonifyCalls(private val backend: WalletBackend) : Calls {

    /** The identification requests by their id: the typed fields, the INN found for them and the request's status. */
    val requests = ConcurrentHashMap<String, Request>()

    /** One identification request: the typed [fields], the [inn] found for them and its [status] as the API names it. */
    class Request(val fields: Map<String, String>, val inn: String, @Volatile var status: String)

    override fun register() {
        backend.on("GET", "/api/content/v1/page-model") { call -> page(call) }
        backend.on("GET", "$FNS/form/init") { call -> authorized(call) { form() } }
        backend.on("POST", "$FNS/init") { call -> authorized(call) { init(call) } }
        backend.on("GET", "$FNS/status/{requestId}") { call -> authorized(call) { status(call) } }
        backend.on("POST", "$FNS/confirm-inn") { call -> authorized(call) { confirmInn(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    /** The content page that `pageId` names: the account statuses or the identification methods. */
    private fun page(call: Call): Answer = when (call.params["pageId"]) {
        "AccountIdentificationInfoV1" -> Answer.json(mapOf("identificationInfo" to STATUSES))
        "AccountIdentificationMethodsV1" -> Answer.json(METHODS)
        "TransfersToSngV1" -> backend.transfersToSng.page()
        "ArticlesTypesV1" -> backend.shopping.articleTypes()
        "YooShoppingPromosV1" -> backend.shopping.promos()
        else -> Answer.error(404, "not_found", call.path)
    }

    /** The personal data form: the names and the passport, each typed, and the citizenship whose passport it is. */
    private fun form(): Answer = Answer.json(
        mapOf(
            "title" to "Passport details",
            "form" to FIELDS.map { (name, label) -> mapOf("type" to "text", "name" to name, "label" to label) } + CITIZENSHIP
        )
    )

    /**
     * A request made from the typed `fields`: the tax service finds the INN of the person whose names, birthday and
     * passport they are, and the request waits for the user to confirm it; data of anyone else, whom the tax service
     * doesn't hold, is refused as personal data it can't confirm.
     */
    private fun init(call: Call): Answer {
        val fields = call.json.getAsJsonObject("fields")?.entrySet()?.associate { (name, value) -> name to value.asString }
            ?: return Answer.json(mapOf("error" to mapOf("type" to "RuleViolation", "rule" to "InvalidPersonalData")), 400)
        val person = backend.identification.personalData
        val held = mapOf(
            "lastName" to person["lastName"], "firstName" to person["firstName"], "middleName" to person["middleName"],
            "birthday" to person["birthDate"], "passportNumber" to person["passport"]?.replace(" ", "")
        )
        if (held.any { (name, value) -> fields[name]?.trim()?.replace(" ", "")?.equals(value?.replace(" ", ""), true) != true }) {
            return Answer.json(mapOf("error" to mapOf("type" to "RuleViolation", "rule" to "InvalidPersonalData")), 400)
        }
        val requestId = UUID.randomUUID().toString()
        requests[requestId] = Request(fields, backend.identification.inn, "WaitForInnConfirmation")
        return Answer.json(mapOf("requestId" to requestId))
    }

    /** The status of the request that the path names, with the INN found while it waits for its confirmation. */
    private fun status(call: Call): Answer {
        val request = requests[call.path.substringAfterLast('/')]
            ?: return Answer.json(mapOf("error" to mapOf("type" to "RuleViolation", "rule" to "TechnicalError")), 404)
        return Answer.json(listOfNotNull("status" to request.status, ("inn" to request.inn).takeIf { request.status == "WaitForInnConfirmation" }).toMap())
    }

    /** Confirms the INN of the request `requestId`: the request succeeds and the anonymous account becomes named. */
    private fun confirmInn(call: Call): Answer {
        val request = requests[call.json.get("requestId")?.asString]
        if (request?.status != "WaitForInnConfirmation") {
            return Answer.json(mapOf("error" to mapOf("type" to "RuleViolation", "rule" to "InnConfirmationIsUnexpected")), 400)
        }
        request.status = "Succeeded"
        if (backend.wallet.status == "anonymous") backend.wallet.status = "named"
        return Answer.json(emptyMap<String, Any>())
    }

    private companion object {
        const val FNS = "/api/identification/v2/personify/fns"

        /** The citizenship: the tax service checks Russian passports. */
        val CITIZENSHIP = mapOf("type" to "text", "name" to "citizenship", "label" to "Citizenship", "value" to "RU", "readonly" to true)

        /** The personal data form's typed fields by name, with their labels. */
        val FIELDS = listOf(
            "lastName" to "Last name", "firstName" to "First name", "middleName" to "Middle name",
            "birthday" to "Date of birth", "passportNumber" to "Passport series and number",
            "passportIssueDate" to "Passport issue date"
        )

        fun limit(title: String, amount: Int) =
            mapOf("title" to title, "amounts" to listOf(mapOf("amount" to mapOf("value" to amount, "currency" to "RUB"))))

        fun status(type: String, title: String, balance: Int, payments: Int, transfers: Boolean) = mapOf(
            "type" to type,
            "title" to title,
            "limits" to listOf(limit("Wallet balance", balance), limit("Payments a month", payments)),
            "features" to listOf(mapOf("title" to "Transfers to other wallets", "available" to transfers)),
            "highlights" to emptyList<Any>(),
            "infoFields" to emptyList<Any>(),
            "link" to mapOf("title" to "About the statuses", "url" to "https://money.example/statuses")
        )

        /** The account statuses, in the order the statuses screen pages them. */
        val STATUSES = listOf(
            status("Anonymous", "Anonymous", 15_000, 40_000, false),
            status("Reviewed", "Named", 60_000, 200_000, true),
            status("Identified", "Identified", 600_000, 600_000, true)
        )

        /** The ways to get identified, by category, with the countries and citizenships they are for. */
        val METHODS = mapOf(
            "methods" to listOf(
                mapOf(
                    "title" to "Sber ID", "description" to "With your bank's app", "category" to "online",
                    "url" to "", "features" to emptyList<Any>(), "methodId" to "ZaltaFen"
                ),
                mapOf(
                    "title" to "At a partner's office", "description" to "With your passport", "category" to "offline",
                    "url" to "https://money.example/identification/offices", "features" to emptyList<Any>()
                )
            ),
            "categories" to listOf(mapOf("id" to "online", "title" to "Online"), mapOf("id" to "offline", "title" to "In person")),
            "regions" to listOf(mapOf("id" to "russia", "title" to "Russia", "iso" to "RU")),
            "nationalities" to listOf(mapOf("id" to "russia", "title" to "Russia"))
        )
    }
}
