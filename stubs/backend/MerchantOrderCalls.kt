/*
 * Replacement for the merchants' orders of the payment service: the orders that shops make for the user to pay, each
 * with its payment link (the money host's `payments/internal/confirmation?orderId=…`), and the order that a link names
 * (`payments/v4/prepare-contract`: the shop, what is paid for, the amount and whether it is paid). The order is then
 * paid through the payment process that every payment form shares (`CatalogCalls`, `payments/v4`).
 */
package backend

import java.math.BigDecimal
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The orders that shops made at [backend] for the user, kept for the run. */
class MerchantOrderCalls(private val backend: WalletBackend) : Calls {

    /** An order of [merchant] for [description], of [amount] roubles; [paid] once the wallet paid it. */
    data class Order(val id: String, val merchant: String, val description: String, val amount: BigDecimal) {
        @Volatile
        var paid: Boolean = false
    }

    private val orders = ConcurrentHashMap<String, Order>()

    override fun register() {
        backend.on("POST", "/api/payments/v4/prepare-contract") { call -> prepareContract(call) }
    }

    /** Makes an order of [merchant] for [description] and [amount] roubles, as the shop does; returns its payment link. */
    fun newOrder(merchant: String, description: String, amount: BigDecimal): String {
        val order = Order(UUID.randomUUID().toString(), merchant, description, amount)
        orders[order.id] = order
        return "${backend.url}$CONFIRMATION?$ORDER_ID=${order.id}"
    }

    /** The order that the payment link [paymentUrl] names, if the link is this server's and the order known. */
    fun order(paymentUrl: String): Order? {
        val link = runCatching { URI(paymentUrl) }.getOrNull() ?: return null
        if (link.rawPath != CONFIRMATION) return null
        val id = link.rawQuery.orEmpty().split('&').map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == ORDER_ID }?.let { URLDecoder.decode(it[1], "UTF-8") }
        return id?.let(orders::get)
    }

    /**
     * The order of the request's `paymentUrl` for the signed-in user: its id, the shop as its title, what is paid for,
     * the amount and its status (pending, or succeeded once paid); an unknown link is refused.
     */
    private fun prepareContract(call: Call): Answer {
        if (!backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return error(401, "InvalidToken")
        val order = call.json.get("paymentUrl")?.asString?.let(::order)
            ?: return error(400, "IllegalParameters", "paymentUrl")
        return Answer.json(
            mapOf(
                "id" to order.id,
                "title" to order.merchant,
                "status" to if (order.paid) "Succeeded" else "Pending",
                "description" to order.description,
                "amount" to mapOf("value" to order.amount.setScale(2).toPlainString(), "currency" to "RUB")
            )
        )
    }

    private fun error(status: Int, type: String, parameter: String? = null) = Answer.json(
        mapOf("error" to listOfNotNull("type" to type, parameter?.let { "parameterNames" to listOf(it) }).toMap()),
        status
    )

    private companion object {
        /** The path of an order's payment link on the money host and its order's parameter. */
        const val CONFIRMATION = "/payments/internal/confirmation"
        const val ORDER_ID = "orderId"
    }
}
