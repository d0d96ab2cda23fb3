/*
 * Replacement for the payments catalogue of the money API and the payments it leads to: the showcase categories
 * (`categories-list`) and the showcases of a category (`showcase-list`), each a cacheable resource with its
 * Last-Modified and Expires; the showcases whose title holds a query (`showcase-search`); a showcase's form (`showcase/{scid}`) and its submit, which gives the payment parameters;
 * and the payment process that every payment form shares (`payments/v4`): the payment options for the parameters (or
 * for a shop's order named by its payment link, which `MerchantOrderCalls` keeps, or for a traffic fine of
 * `FinesCalls` named by its UIN), the payment requested with the
 * wallet as its instrument (`tokens`) and the payment processed (`payments`), which takes the amount out of the wallet.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The catalogue that [backend] serves: its categories, each with its showcases (shops the wallet pays), kept for the
 * run in [categories].
 */
class CatalogCalls(private val backend: WalletBackend) : Calls {

    /** A showcase: its id (scid) and title. */
    data class Showcase(val scid: Long, val title: String)

    /** A category of the catalogue: its id, title and showcases. */
    data class Category(val id: Long, val title: String, val showcases: List<Showcase>)

    /** The catalogue's categories in their order. */
    val categories = listOf(
        Category(
            MOBILE_CATEGORY, "Mobile phone",
            listOf(Showcase(8001L, "Mobile operator One"), Showcase(8002L, "Mobile operator Two"))
        ),
        Category(
            LOANS_CATEGORY, "Loan payments",
            listOf(Showcase(8101L, "Home Credit loan"), Showcase(8102L, "City Bank loan"))
        ),
        Category(157298L, "Home internet", listOf(Showcase(8201L, "Fiber home internet"))),
        Category(
            BILLS_CATEGORY, "Bills",
            listOf(Showcase(8301L, "City Water Utility"), Showcase(8302L, "Regional Power Company"))
        )
    )

    private val wallet get() = backend.wallet

    /** The payments requested and not yet processed, by their payment token. */
    private val payments = ConcurrentHashMap<String, Payment>()

    /** The payment parameters of each payment made, by the id of its operation in the history. */
    private val paid = ConcurrentHashMap<String, Map<String, String>>()

    /** When the catalogue last changed: the server's start, to the second. */
    private val modified: ZonedDateTime = ZonedDateTime.now(ZoneOffset.UTC).withNano(0)

    override fun register() {
        backend.on("GET", "/api/categories-list") { call -> resource(call) { categoriesList() } }
        backend.on("GET", "/api/showcase-list") { call -> resource(call) { showcaseList(call) } }
        backend.on("GET", "/api/showcase-search") { call -> showcaseSearch(call) }
        backend.on("POST", "/api/payments/v4/payment-options") { call -> authorized(call) { paymentOptions(call) } }
        backend.on("POST", "/api/payments/v4/tokens") { call -> authorized(call) { requestPayment(call) } }
        backend.on("POST", "/api/payments/v4/payments") { call -> authorized(call) { processPayment(call) } }
        categories.flatMap { it.showcases }.forEach { showcase ->
            backend.on("GET", "/api/showcase/${showcase.scid}") { form(showcase) }
            backend.on("POST", "/api/showcase/${showcase.scid}/submit") { call -> submit(showcase, call) }
        }
    }

    /**
     * A resource of the catalogue: 304 when the `If-Modified-Since` of [call] is not older than the catalogue, else
     * [document] with the catalogue's Last-Modified and an Expires an hour on.
     */
    private fun resource(call: Call, document: () -> Answer): Answer {
        if (call.params["lang"].isNullOrBlank()) return Answer.error(400, "illegal_param_lang")
        val since = call.headers["if-modified-since"]?.let { ZonedDateTime.parse(it, SINCE_DATE) }
        val headers = mapOf(
            "Last-Modified" to HTTP_DATE.format(modified),
            "Expires" to HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC).plusHours(1))
        )
        if (since != null && !since.isBefore(modified)) return Answer(304, "", headers = headers)
        val answer = document()
        return Answer(answer.status, answer.body, headers = headers)
    }

    /** The category tree: each category with its id and title, none with subcategories. */
    private fun categoriesList(): Answer = Answer.json(categories.map { mapOf("id" to it.id, "title" to it.title) })

    /** The showcases of the category `categoryId`, all in one page: each with its id, title and JSON form. */
    private fun showcaseList(call: Call): Answer {
        val id = call.params["categoryId"]?.toLongOrNull() ?: return Answer.error(400, "illegal_param_categoryId")
        val category = categories.firstOrNull { it.id == id } ?: return Answer.error(404, "category_not_found")
        return Answer.json(
            mapOf("update" to category.showcases.mapIndexed { top, showcase ->
                mapOf("id" to showcase.scid, "title" to showcase.title, "top" to top, "format" to "json")
            })
        )
    }

    /** The catalogue's showcases whose title holds the `query` of [call], at most `count` of them. */
    private fun showcaseSearch(call: Call): Answer {
        val query = call.params["query"]?.trim()?.takeIf { it.isNotEmpty() } ?: return Answer.error(400, "illegal_param_query")
        val count = call.params["count"]?.toIntOrNull()?.takeIf { it > 0 } ?: return Answer.error(400, "illegal_param_count")
        val found = categories.flatMap { it.showcases }.filter { it.title.contains(query, ignoreCase = true) }.take(count)
        return Answer.json(
            mapOf("result" to found.mapIndexed { top, showcase ->
                mapOf("id" to showcase.scid, "title" to showcase.title, "top" to top, "format" to "json")
            })
        )
    }

    /**
     * The form of [showcase]'s one step (300, its submit address in Location): the account at the shop, the amount in
     * roubles and the submit button, paid from the wallet; [errors] names the fields the user must correct, each with
     * its alert, and [values] keeps what the user typed.
     */
    private fun form(showcase: Showcase, values: Map<String, String> = emptyMap(), errors: Map<String, String> = emptyMap()) =
        Answer(
            if (errors.isEmpty()) 300 else 400,
            gson.toJson(
                mapOf(
                    "title" to showcase.title,
                    "form" to listOf(
                        mapOf(
                            "type" to "text", "name" to ACCOUNT, "label" to "Account number", "pattern" to "[0-9]{6,20}",
                            "minlength" to 6, "maxlength" to 20, "keyboard_suggest" to "number", "value" to values[ACCOUNT]
                        ),
                        mapOf(
                            "type" to "amount", "name" to SUM, "label" to "Amount", "currency" to "RUB", "min" to "1",
                            "value" to values[SUM]
                        ),
                        mapOf("type" to "submit", "label" to "Continue")
                    ),
                    "hidden_fields" to mapOf(PATTERN to showcase.scid.toString()),
                    "money_source" to listOf("wallet"),
                    "error" to errors.map { (name, alert) -> mapOf("name" to name, "alert" to alert) }
                )
            ),
            headers = mapOf("Location" to "${backend.url}/api/showcase/${showcase.scid}/submit")
        )

    /**
     * The filled form of [showcase]: its payment parameters (200, `params`: the showcase's pattern id, the account and
     * the amount), or the form again with an alert at each field that is missing or wrong (400).
     */
    private fun submit(showcase: Showcase, call: Call): Answer {
        val account = call.params[ACCOUNT].orEmpty()
        val sum = call.params[SUM]?.toBigDecimalOrNull()
        val errors = listOfNotNull(
            (ACCOUNT to "Enter the account number: 6 to 20 digits").takeUnless { account.matches(Regex("[0-9]{6,20}")) },
            (SUM to "Enter an amount of 1 ₽ or more").takeUnless { sum != null && sum >= BigDecimal.ONE }
        ).toMap()
        if (errors.isNotEmpty()) return form(showcase, call.params, errors)
        return Answer.json(
            mapOf("params" to mapOf(PATTERN to showcase.scid.toString(), ACCOUNT to account, SUM to sum!!.toPlainString()))
        )
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else paymentError(401, "InvalidToken")

    /**
     * The payment options for the `paymentParameters` of [call]: the wallet, available when its balance covers the
     * amount (else refused for insufficient funds).
     */
    private fun paymentOptions(call: Call): Answer {
        val payment = payment(call.json) ?: return refusal(call.json)
        val balance = wallet.balance
        val available = payment.amount <= balance
        return Answer.json(
            mapOf(
                "items" to listOf(
                    mapOf(
                        "paymentMethodType" to "YandexMoney",
                        "instrumentType" to "Wallet",
                        "availability" to listOfNotNull(
                            "available" to available,
                            ("reason" to "InsufficientFunds").takeUnless { available }
                        ).toMap(),
                        "charge" to money(payment.amount),
                        "amount" to money(payment.amount),
                        "balance" to money(balance),
                        "linkedPhoneNumber" to wallet.login.takeIf { it.matches(PHONE) }.orEmpty()
                    )
                )
            )
        )
    }

    /**
     * Requests the payment of the `paymentParameters` of [call] from the wallet (`paymentMethodData`): a payment
     * token that [processPayment] takes, with the charge.
     */
    private fun requestPayment(call: Call): Answer {
        val method = call.json.getAsJsonObject("paymentMethodData")
        if (method?.get("instrumentType")?.asString != "Wallet") {
            return paymentError(400, "IllegalParameters", "paymentMethodData")
        }
        val payment = payment(call.json) ?: return refusal(call.json)
        val token = UUID.randomUUID().toString()
        payments[token] = payment
        return Answer.json(mapOf("paymentToken" to token, "charge" to money(payment.amount), "amount" to money(payment.amount)))
    }

    /**
     * Processes the payment of the `paymentToken` of [call] once: the amount leaves the wallet and the payment enters
     * its history ("Succeeded", its id that of the operation), or the payment is canceled for insufficient funds.
     * A shop's order that asks for the payer's confirmation stays "Pending" until the payer confirms it on the page
     * that the answer's redirect confirmation names, when the request offers that confirmation.
     */
    private fun processPayment(call: Call): Answer {
        val token = call.json.get("paymentToken")?.asString
        val order = token?.let { payments[it] }?.order
        if (order != null && order.confirmation && !order.confirmed) {
            val type = call.json.getAsJsonObject("confirmation")?.get("type")?.asString
                ?: return paymentError(400, "IllegalParameters", "confirmation")
            val confirmation = mapOf("type" to type, "confirmationUrl" to backend.orders.confirmationUrl(order))
            return Answer.json(mapOf("id" to token, "status" to "Pending", "confirmation" to confirmation))
        }
        val payment = token?.let { payments.remove(it) } ?: return paymentError(400, "IllegalParameters", "paymentToken")
        val operation = wallet.pay(payment.title, payment.amount)
            ?: return Answer.json(
                mapOf(
                    "id" to token,
                    "status" to "Canceled",
                    "cancellationDetails" to mapOf("party" to "YandexCheckout", "reason" to "InsufficientFunds")
                )
            )
        payment.fine?.let { backend.fines.paid += it.supplierBillId }
        payment.order?.let { it.paid = true; it.onPaid() } ?: paid.put(operation.id, payment.params)
        return Answer.json(mapOf("id" to operation.id, "status" to "Succeeded"))
    }

    /** The payment parameters of the payment that made the operation [operationId], if the catalogue made it. */
    fun parametersOf(operationId: String): Map<String, String>? = paid[operationId]

    /**
     * The payment that the `paymentParameters` of [request] describe, or null when they name no showcase of the
     * catalogue or no positive amount: its title is the showcase's. Parameters with no pattern pay the unpaid traffic
     * fine of their UIN (`SupplierBillID`), its amount as the fines list gives it.
     * A request that names a `paymentUrl` instead pays the shop's order of that link, while it is not paid.
     */
    private fun payment(request: JsonObject): Payment? {
        request.get("paymentUrl")?.asString?.let { url ->
            return backend.orders.order(url)?.takeUnless { it.paid }?.let { Payment(it.merchant, it.amount, emptyMap(), it) }
        }
        val params = request.getAsJsonObject("paymentParameters")?.entrySet()
            ?.associate { (name, value) -> name to value.asString } ?: return null
        val pattern = params[PATTERN]?.takeIf { it.isNotBlank() }
            ?: return backend.fines.unpaid(params[FINE])
                ?.let { Payment("Traffic fine ${it.supplierBillId}", it.amount, params, fine = it) }
        val amount = AMOUNTS.firstNotNullOfOrNull { params[it]?.toBigDecimalOrNull() }?.takeIf { it.signum() > 0 }
            ?: return null
        return Payment(showcase(pattern)?.title ?: return null, amount, params)
    }

    private fun showcase(pattern: String?) = categories.flatMap { it.showcases }.firstOrNull { it.scid.toString() == pattern }

    /**
     * The refusal of a request whose parameters name no payment: a pattern of no showcase is not found, as the
     * catalogue finds no such showcase; other parameters are illegal.
     */
    private fun refusal(request: JsonObject): Answer {
        val pattern = request.getAsJsonObject("paymentParameters")?.get(PATTERN)?.asString
        return if (!pattern.isNullOrBlank() && showcase(pattern) == null) paymentError(400, "RuleViolation", rule = "NotFound")
        else paymentError(400, "IllegalParameters", "paymentParameters")
    }

    private fun money(value: BigDecimal) = mapOf("value" to value.setScale(2).toPlainString(), "currency" to "RUB")

    private fun paymentError(status: Int, type: String, parameter: String? = null, rule: String? = null) = Answer.json(
        mapOf(
            "error" to listOfNotNull(
                "type" to type, parameter?.let { "parameterNames" to listOf(it) }, rule?.let { "rule" to it }
            ).toMap()
        ),
        status
    )

    /**
     * A payment requested and not yet processed: what the history will name it, its amount in roubles, the payment
     * parameters it was requested with and the shop's order it pays, if any.
     */
    private data class Payment(
        val title: String,
        val amount: BigDecimal,
        val params: Map<String, String>,
        val order: MerchantOrderCalls.Order? = null,
        val fine: FinesCalls.Fine? = null
    )

    companion object {
        /** The payment parameters of a showcase: its pattern id, the account at the shop and the amount. */
        const val PATTERN = "pattern_id"
        const val ACCOUNT = "account"
        const val SUM = "sum"

        /** The payment parameter of a traffic fine: its UIN. */
        const val FINE = "SupplierBillID"

        /** The parameters that carry a payment's amount, the first present one counting. */
        private val AMOUNTS = listOf("netSum", SUM, "amount")

        private val PHONE = Regex("\\+?[0-9]{10,15}")

        private val gson = Gson()

        /** The category of mobile operators. */
        const val MOBILE_CATEGORY = 157291L

        /** The category of the companies whose bills are paid (housing and utilities). */
        const val BILLS_CATEGORY = 527119L

        /** The category of loan repayments. */
        const val LOANS_CATEGORY = 522747L

        private val HTTP_DATE: DateTimeFormatter = DateTimeFormatter.RFC_1123_DATE_TIME

        /** An HTTP date as the app writes it, its zone by name (`GMT`, or `UTC` as the app's formatter writes it). */
        private val SINCE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
    }
}
