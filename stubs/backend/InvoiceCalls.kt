/*
 * Replacement for the transfers API's invoices (`transfers/v1/invoices`): the invoices by which the user requests
 * money, each with a purpose, an amount and its payment link, that of an order of the wallet's owner at
 * MerchantOrderCalls, which a payer opens in the wallet and pays; the invoice is then paid, its amount in the wallet.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The invoices that [backend]'s user created, kept here, newest first. Every call needs the wallet's access token.
 */
class InvoiceCalls(private val backend: WalletBackend) : Calls {

    /** The invoices as the API answers them, newest first. */
    private val invoices = CopyOnWriteArrayList<Map<String, Any?>>()

    override fun register() {
        backend.on("POST", "/api/transfers/v1/invoices") { call -> authorized(call) { create(call.json) } }
        backend.on("GET", "/api/transfers/v1/invoices") { call -> authorized(call) { list(call.params["after"]) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else error("InvalidToken", status = 401)

    /** Creates an invoice for `target` (its purpose) and a positive rouble `amount`, waiting to be paid. */
    private fun create(request: JsonObject): Answer {
        val target = request.get("target")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
        if (target.isNullOrEmpty()) return error("IllegalParameters", parameter = "target")
        val amount = request.getAsJsonObject("amount")
        val value: BigDecimal? = amount?.get("value")?.asBigDecimal?.takeIf { it.signum() > 0 }
        if (value == null || amount.get("currency")?.asString != "RUB") return error("IllegalParameters", parameter = "amount")
        val id = UUID.randomUUID().toString()
        // Paid by its link, the invoice is paid now and its amount enters the wallet.
        val link = backend.orders.newOrder("Wallet ${backend.wallet.account}", target, value) {
            invoices.replaceAll { if (it["id"] == id) it + mapOf("paymentStatus" to "Paid", "paymentDate" to now()) else it }
            backend.wallet.receive("Payment of the invoice: $target", value)
        }
        val invoice = mapOf(
            "id" to id,
            "target" to target,
            "comment" to request.get("comment")?.takeIf { it.isJsonPrimitive }?.asString,
            "amount" to mapOf("value" to value, "currency" to "RUB"),
            "paymentLink" to link,
            "createDate" to now(),
            "paymentStatus" to "Pending",
            "expiryStatus" to "Actual"
        )
        invoices.add(0, invoice)
        return Answer.json(invoice)
    }

    private fun now() = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

    /** A page of the invoices: those after the invoice `after` names (from the newest when none), and the next token. */
    private fun list(after: String?): Answer {
        val start = if (after == null) 0 else invoices.indexOfFirst { it["id"] == after } + 1
        if (start < 0 || (after != null && start == 0)) return error("IllegalParameters", parameter = "after")
        val page = invoices.drop(start).take(PAGE_SIZE)
        val next = page.lastOrNull()?.get("id")?.takeIf { start + page.size < invoices.size }
        return Answer.json(mapOf("items" to page, "after" to next))
    }

    /** An error in the API's form: `{"error": {"type": …, "parameterNames": […]}}`. */
    private fun error(type: String, parameter: String? = null, status: Int = 400) = Answer.json(
        mapOf("error" to listOfNotNull("type" to type, parameter?.let { "parameterNames" to listOf(it) }).toMap()),
        status
    )

    private companion object {
        const val PAGE_SIZE = 20
    }
}
