/*
 * Replacement for the merchants' orders of the payment service: the orders that shops make for the user to pay, each
 * with its payment link (the money host's `payments/internal/confirmation?orderId=…`), and the order that a link names
 * (`payments/v4/prepare-contract`: the shop, what is paid for, the amount and whether it is paid). The order is then
 * paid through the payment process that every payment form shares (`CatalogCalls`, `payments/v4`). An order whose shop
 * asks for the payer's confirmation is paid once the payer confirms it on the payment service's page
 * (`payments/order/confirm`), opened signed in through the sign-in service's landing (its cookie `session`): the page
 * shows the shop and the amount, and its Confirm (or Decline) sends the browser back to the app's result address,
 * `http://success` (or `http://fail`), which the app's payment page reads.
 */
package backend

import java.math.BigDecimal
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** The orders that shops made at [backend] for the user, kept for the run. */
class MerchantOrderCalls(private val backend: WalletBackend) : Calls {

    /**
     * An order of [merchant] for [description], of [amount] roubles; [paid] once the wallet paid it, when the payment
     * reaches [merchant] through [onPaid]. With [confirmation] the shop asks the payer to confirm the payment on the
     * payment service's page, [confirmed] once done.
     */
    data class Order(
        val id: String,
        val merchant: String,
        val description: String,
        val amount: BigDecimal,
        val confirmation: Boolean = false,
        val onPaid: () -> Unit = {}
    ) {
        @Volatile
        var paid: Boolean = false

        @Volatile
        var confirmed: Boolean = false
    }

    private val orders = ConcurrentHashMap<String, Order>()

    override fun register() {
        backend.on("POST", "/api/payments/v4/prepare-contract") { call -> prepareContract(call) }
        backend.on("GET", CONFIRM) { call -> signedIn(call) { confirmationPage(it) } }
        backend.on("POST", CONFIRM) { call ->
            signedIn(call) { order ->
                order.confirmed = call.params["action"] == "confirm"
                Answer(302, "", "text/plain", mapOf("Location" to if (order.confirmed) SUCCESS else FAIL))
            }
        }
    }

    /**
     * Makes an order of [merchant] for [description] and [amount] roubles, as the shop does, that asks for the payer's
     * [confirmation] on the payment service's page if so and hands the payment to [onPaid]; returns its payment link.
     */
    fun newOrder(
        merchant: String,
        description: String,
        amount: BigDecimal,
        confirmation: Boolean = false,
        onPaid: () -> Unit = {}
    ): String {
        val order = Order(UUID.randomUUID().toString(), merchant, description, amount, confirmation, onPaid)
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

    /** The address of the payment service's page where the payer confirms the payment of [order]. */
    fun confirmationUrl(order: Order): String = "${backend.url}$CONFIRM?$ORDER_ID=${order.id}"

    /**
     * Answers the page of [call] for the unpaid order its `orderId` names when the landing's cookie `session` signs
     * the wallet's holder in; else 404, or 401 for no one signed in.
     */
    private fun signedIn(call: Call, answer: (Order) -> Answer): Answer {
        val session = call.headers["cookie"].orEmpty().split(';').map { it.trim().split('=', limit = 2) }
            .firstOrNull { it[0] == "session" }?.getOrNull(1)
        if (!backend.wallet.holds(session, Wallet.Token.Kind.PASSPORT)) return Answer.error(401, "invalid_token")
        val order = call.params[ORDER_ID]?.let(orders::get)?.takeUnless { it.paid } ?: return Answer.error(404, "not_found")
        return answer(order)
    }

    /** The page that asks the payer to confirm the payment of [order]: its shop, what is paid for and the amount. */
    private fun confirmationPage(order: Order) = Answer(
        200,
        "<html><head><title>Payment confirmation</title></head><body><h1>${order.merchant}</h1><p>${order.description}</p>" +
            "<p>${order.amount.setScale(2).toPlainString()} RUB</p><form method=\"post\" action=\"$CONFIRM\">" +
            "<input type=\"hidden\" name=\"$ORDER_ID\" value=\"${order.id}\">" +
            "<button name=\"action\" value=\"confirm\">Confirm</button>" +
            "<button name=\"action\" value=\"decline\">Decline</button></form></body></html>",
        "text/html;charset=UTF-8"
    )

    private fun error(status: Int, type: String, parameter: String? = null) = Answer.json(
        mapOf("error" to listOfNotNull("type" to type, parameter?.let { "parameterNames" to listOf(it) }).toMap()),
        status
    )

    private companion object {
        /** The path of an order's payment link on the money host and its order's parameter. */
        const val CONFIRMATION = "/payments/internal/confirmation"
        const val ORDER_ID = "orderId"

        /** The path of the page where the payer confirms an order's payment, and the app's result addresses. */
        const val CONFIRM = "/payments/order/confirm"
        const val SUCCESS = "http://success"
        const val FAIL = "http://fail"
    }
}
