/*
 * Stands in for the money API's transfers (`api/transfers/v1`): the ways to pay a transfer to a recipient
 * (`transfer-options`), a transfer's token for its source, recipient and amount (`tokens`) and the transfer itself
 * (`transfers`), which moves the money in the wallet. Topping the wallet up is a transfer to the user's own wallet.
 * A top-up through Sber Pay is paid in the bank's app: its page (`GET /sberpay/pay?transferToken=…`), which the app
 * hands the user to, stands in for the bank's payment and sends the user back to the wallet's return link.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The transfers of [backend]'s wallet, under the wallet's access token (`Authorization: Bearer …`). A recipient is a
 * wallet (the user's own, which tops it up, or one of [wallets]), a bank card whose number passes the Luhn check (and
 * belongs to the card system abroad that the transfer names, [TransfersToSngCalls]), the phone number of an SBP
 * session ([SbpCalls]) or, for a transfer that repeats one to another wallet or a card, that transfer's repeat token
 * ([sent]).
 * Money leaves the wallet ([Wallet.pay]) when the wallet pays, and comes in ([Wallet.receive]) from a bank card to the
 * own wallet, or from the user's own account in another bank, which [Me2MeCalls] asks to send it, or through Sber Pay
 * once the bank's app has paid it; a new card that the user asks to link (`linkCardToWallet`) is linked
 * ([LinkedCardsCalls]) once its top-up is made, and then offered with the other linked cards.
 */
class TransferCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The account numbers of other users' wallets that the server knows. */
    val wallets = setOf("410012345678901", "410019876543210", "410015550001122")

    /** Transfers whose token was issued, by the token; each is made once. */
    private val transfers = ConcurrentHashMap<String, Transfer>()

    /**
     * The transfer sent from the wallet that made the operation [operationId] of the history, or null when none did: a
     * top-up or a pull from another bank is money in, not a transfer sent.
     */
    fun sent(operationId: String): Sent? = transfers.values
        .firstOrNull { it.operation?.id == operationId && it.recipient != Recipient.OwnWallet && it.bank == null }
        ?.let { transfer ->
            val recipient = transfer.recipient
            val sbp = (recipient as? Recipient.Sbp)
                ?.let { backend.sbp.transferRecipient(it.requestId) + ("sbpOperationNumber" to it.operationNumber) }
            Sent(recipient.record, recipient.patternId, transfer.repeatToken.takeIf { recipient.patternId != null }, sbp)
        }

    override fun register() {
        backend.on("GET", "/api/transfers/v1/recipient-types") { call -> unauthorized(call) ?: recipientTypes() }
        backend.on("POST", "/api/transfers/v1/transfer-options") { call -> unauthorized(call) ?: options(call.json) }
        backend.on("POST", "/api/transfers/v1/tokens") { call -> unauthorized(call) ?: token(call.json) }
        backend.on("POST", "/api/transfers/v1/transfers") { call -> unauthorized(call) ?: transfer(call.json) }
        backend.on("GET", SBER_PAY) { call -> paySberPay(call.params["transferToken"]) }
    }

    private fun unauthorized(call: Call): Answer? =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) null else error(401, "InvalidToken")

    /**
     * The kinds of recipient the wallet can send to: another wallet, a bank card, a phone number and a bank through SBP,
     * all open to a named account.
     */
    private fun recipientTypes(): Answer {
        val availability = if (wallet.status == "anonymous") "FullIdentificationRequired" else "Available"
        return Answer.json(mapOf("items" to listOf("EvtaTia", "BankCard", "Sbp").map { mapOf("type" to it, "availability" to availability) }))
    }

    /**
     * The sources that can pay [request]'s recipient: a top-up of the own wallet comes from a bank card, one of the
     * cards linked to the wallet ([LinkedCardsCalls]), another bank through SBP or Sber Pay (the bank's app of the
     * wallet's phone); a transfer to another wallet or a card comes from the wallet, which is
     * unavailable when the amount asked is over the balance.
     */
    private fun options(request: JsonObject): Answer {
        val recipient = recipientOf(request.getAsJsonObject("recipient")) ?: return recipientRefused(request)
        val amount = request.getAsJsonObject("amount")?.get("value")?.asBigDecimal
        val items = if (recipient is Recipient.OwnWallet) {
            listOf(option("BankCard") + ("linkToWalletAllowed" to true)) + backend.linkedCards.linked().map { card ->
                option("EvtaTia") + mapOf(
                    "instrumentType" to "LinkedBankCard", "id" to card.id, "title" to (card.title ?: card.system),
                    "cardMask" to card.first + "*".repeat(card.length - 10) + card.last, "cardType" to card.system
                )
            } + listOf(option("SbpMe2Me"), option("SberPay") + ("phone" to wallet.phone))
        } else {
            val enough = amount == null || amount <= wallet.balance
            listOf(
                option("EvtaTia", enough) + mapOf(
                    "instrumentType" to "Wallet", "id" to wallet.account,
                    "balances" to mapOf("items" to listOf(mapOf("amount" to money(wallet.balance))))
                )
            )
        }
        return Answer.json(listOfNotNull("items" to items, recipient.info?.let { "recipientInfo" to it }).toMap())
    }

    /** Issues the token of a transfer from the request's source to its recipient. */
    private fun token(request: JsonObject): Answer {
        val recipient = recipientOf(request.getAsJsonObject("recipient")) ?: return recipientRefused(request)
        val source = request.getAsJsonObject("source")
        val fromWallet = source?.get("instrumentType")?.asString == "Wallet"
        val newCard = source?.get("type")?.asString == "BankCard" && luhn(source.get("cardNumber")?.asString)
        val linkedIds = backend.linkedCards.linked().map { it.id }
        val fromCard = newCard ||
            source?.get("instrumentType")?.asString == "LinkedBankCard" && source.get("id")?.asString in linkedIds
        val bank = source?.takeIf { it.get("type")?.asString == "SbpMe2Me" }?.let { backend.me2me.pullingBank(it.get("bankId")?.asString) }
        val sberPay = source?.get("type")?.asString == "SberPay" && source.get("confirmType")?.asString == "AppToApp"
        val amount = request.getAsJsonObject("amount")?.get("value")?.asBigDecimal?.takeIf { it.scale() <= 2 }?.setScale(2)
        return when {
            !fromWallet && !fromCard && bank == null && !sberPay -> illegal("source")
            (fromCard || bank != null || sberPay) != (recipient is Recipient.OwnWallet) -> error(400, "RuleViolation", rule = "TransferNotAvailable")
            amount == null || amount.signum() <= 0 -> illegal("amount")
            else -> {
                val token = UUID.randomUUID().toString()
                val link = source?.takeIf { newCard && it.get("linkCardToWallet")?.asBoolean == true }
                transfers[token] = Transfer(recipient, amount, link?.get("cardNumber")?.asString, bank, sberPay)
                Answer.json(listOfNotNull("transferToken" to token, recipient.info?.let { "recipientInfo" to it }).toMap())
            }
        }
    }

    /**
     * Makes the transfer of the request's token: a top-up puts the money into the wallet, a transfer takes it out, or
     * is cancelled for insufficient funds when the balance is short. A top-up through Sber Pay waits for the bank's
     * app, which the answer's confirmation opens, until that app has paid it.
     */
    private fun transfer(request: JsonObject): Answer {
        val token = request.get("transferToken")?.asString ?: return illegal("transferToken")
        val transfer = transfers[token] ?: return error(400, "RuleViolation", rule = "TransferNotFound")
        transfer.bank?.let { bank ->
            val pulled = backend.me2me.pull(token, bank, transfer.amount)
                ?: return Answer.json(mapOf("id" to token, "status" to "Pending"))
            return Answer.json(mapOf("id" to token, "status" to "Delivered", "walletInfo" to mapOf("transferHistoryId" to pulled.id)))
        }
        if (transfer.sberPay && transfer.operation == null) {
            val confirmation = mapOf("type" to "Redirect", "confirmationUrl" to "${backend.url}$SBER_PAY?transferToken=$token")
            return Answer.json(mapOf("id" to token, "status" to "Pending", "confirmation" to confirmation))
        }
        val operation = synchronized(transfer) {
            transfer.operation ?: when (val recipient = transfer.recipient) {
                is Recipient.OwnWallet -> wallet.receive(recipient.title, transfer.amount)
                    .also { transfer.link?.let(backend.linkedCards::link) }
                else -> wallet.pay(recipient.title, transfer.amount)
            }.also { transfer.operation = it }
        }
        val answer = if (operation == null) {
            mapOf("id" to token, "status" to "Canceled", "error" to mapOf("type" to "InsufficientFunds"))
        } else {
            mapOf("id" to token, "status" to "Delivered", "walletInfo" to mapOf("transferHistoryId" to operation.id))
        }
        return Answer.json(answer)
    }

    /**
     * The bank's app pays the Sber Pay top-up of [token]: the money comes into the wallet and the app is sent back to the
     * wallet's return link with the token, the amount charged and the fee (none); a token of no such top-up is not
     * found.
     */
    private fun paySberPay(token: String?): Answer {
        val transfer = token?.let(transfers::get)?.takeIf { it.sberPay } ?: return Answer.error(404, "not_found")
        synchronized(transfer) {
            transfer.operation ?: wallet.receive("Top-up through Sber Pay", transfer.amount).also { transfer.operation = it }
        }
        val link = "payapp://addfunds/fromSber?transferToken=$token&charge=${transfer.amount}&fee=0.00"
        return Answer(302, "", "text/plain", mapOf("Location" to link))
    }

    /** The recipient that [json] names, or null when the server knows no such wallet or the card number is bad. */
    private fun recipientOf(json: JsonObject?): Recipient? = when (json?.get("type")?.asString) {
        "EvtaTia" -> when (val to = json.get("to")?.asString) {
            wallet.account -> Recipient.OwnWallet
            in wallets -> Recipient.OtherWallet(to!!)
            else -> null
        }
        "BankCard" -> json.get("cardNumber")?.asString?.takeIf(::luhn)
            ?.takeIf { number -> json.get("cardProvider")?.asString?.let { backend.transfersToSng.takes(it, number) } != false }
            ?.let { Recipient.Card(it) }
        "Sbp" -> json.get("requestId")?.asString?.let { id -> backend.sbp.transferTitle(id)?.let { Recipient.Sbp(it, id) } }
        "RepeatTransfer" -> json.get("repeatToken")?.asString
            ?.let { token -> transfers.values.firstOrNull { it.repeatToken == token && it.operation != null } }
            ?.recipient?.takeIf { it.patternId != null }
        else -> null
    }

    /** The refusal of a recipient: a bad card number is an illegal parameter, an unknown wallet is not found. */
    private fun recipientRefused(request: JsonObject): Answer =
        if (request.getAsJsonObject("recipient")?.get("type")?.asString == "BankCard") {
            illegal("recipient.cardNumber")
        } else {
            error(400, "RuleViolation", rule = "RecipientNotFound")
        }

    private fun option(sourceType: String, available: Boolean = true): Map<String, Any> = mapOf(
        "sourceType" to sourceType,
        "availability" to if (available) mapOf("available" to true) else mapOf("available" to false, "reason" to "NotEnoughFunds")
    )

    private fun money(value: BigDecimal) = mapOf("value" to value, "currency" to "RUB")

    private fun illegal(parameter: String) = error(400, "IllegalParameters", parameters = listOf(parameter))

    /** An error in the transfers API's form: `{"error": {"type": …, "rule": …, "parameterNames": […]}}`. */
    private fun error(status: Int, type: String, rule: String? = null, parameters: List<String>? = null): Answer =
        Answer.json(
            mapOf("error" to listOfNotNull("type" to type, rule?.let { "rule" to it }, parameters?.let { "parameterNames" to it }).toMap()),
            status
        )

    /**
     * A transfer of [amount] to [recipient], from the new card of number [link] that the user asked to link, if so,
     * pulled from the user's account in [bank] when it names one, or paid in the bank's app through Sber Pay when
     * [sberPay]; [operation] is its entry in the history once made, and [repeatToken] names it to a transfer that
     * repeats it.
     */
    private class Transfer(
        val recipient: Recipient,
        val amount: BigDecimal,
        val link: String?,
        val bank: Me2MeCalls.Bank? = null,
        val sberPay: Boolean = false
    ) {
        @Volatile
        var operation: Wallet.Operation? = null

        val repeatToken: String = UUID.randomUUID().toString()
    }

    /**
     * A transfer sent from the wallet: its [recipient] as the history's details name it (a wallet or a card, null for
     * another), the payment pattern of the transfers to a wallet or a card ([patternId], `p2p` or `4601`) and, for
     * those, the [repeatToken] with which the app repeats it; one through SBP has the [sbp] details of its recipient
     * and its SBP operation number.
     */
    class Sent(val recipient: Map<String, Any>?, val patternId: String?, val repeatToken: String?, val sbp: Map<String, Any?>?)

    /**
     * A recipient the server knows, with its [title] in the history, the [info] the app shows about it, the [record]
     * that the history's details give of it and the [patternId] of the transfers to it that may be repeated.
     */
    private sealed class Recipient(
        val title: String,
        val info: Map<String, Any>?,
        val record: Map<String, Any>? = null,
        val patternId: String? = null
    ) {
        object OwnWallet : Recipient("Top-up from a bank card", null)

        class OtherWallet(account: String) : Recipient(
            "Transfer to wallet $account",
            mapOf("type" to "RecipientWalletInfo", "id" to account),
            mapOf("type" to "YandexMoney", "identifierType" to "Wallet", "identifier" to account),
            "p2p"
        )

        class Card(number: String) : Recipient(
            "Transfer to card *${number.takeLast(4)}",
            mapOf("type" to "RecipientBankCardInfo", "panFragment" to panFragment(number)),
            mapOf("type" to "BankCard", "panFragment" to panFragment(number)),
            "4601"
        )

        /**
         * The recipient of the phone number that the SBP session [requestId] looked up, and the [operationNumber] that
         * SBP gives the transfer to it.
         */
        class Sbp(title: String, val requestId: String) : Recipient(title, null) {
            val operationNumber: String = UUID.randomUUID().toString().replace("-", "").uppercase()
        }
    }

    private companion object {
        /** The path of the bank's page that pays a Sber Pay top-up. */
        const val SBER_PAY = "/sberpay/pay"

        /** The first six and last four digits of a card [number] and its length. */
        fun panFragment(number: String) = mapOf("first" to number.take(6), "last" to number.takeLast(4), "length" to number.length)

        /** Whether [number] is 13-19 digits that pass the Luhn check. */
        fun luhn(number: String?): Boolean {
            if (number == null || number.length !in 13..19 || !number.all(Char::isDigit)) return false
            val sum = number.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }
    }
}
