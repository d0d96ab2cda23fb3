/*
 * Replacement for the wallet's cards servers: the card issuance API (`card-issuance/v1`: the options a user may order,
 * an order's request, its confirmation, its success page), the cards API (`cards/v1/cards`: the user's cards, a
 * card's requisites), the activation's PAN token service (`webservice/issue/api/requestActivationPanToken`) and the
 * older cards calls of the activation and the PIN (`card/activation/...`, `ycard-pin-set-request`, the PIN's ACS).
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

/**
 * The cards of [backend]'s wallet, kept here for the run: each ordered card with its full number, expiry, state, the
 * activation code that comes in the letter of a card sent by courier and its PIN once set. A card's issue fee goes through
 * [Wallet.pay], so the balance and the history show it. Every call but the PAN token service needs the wallet's
 * access token.
 */
class CardCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The user's cards, in the order they were ordered. */
    val cards = CopyOnWriteArrayList<Card>()

    /** Where the courier takes the user's plastic cards and stickers. */
    @Volatile
    var deliveryAddress: String = "Moscow, Tverskaya street, 1, flat 1"

    /** Orders' requests by id: the option ordered and, once confirmed, the card issued. */
    private val requests = ConcurrentHashMap<String, Request>()

    /** The cards that the activation's PAN tokens stand for, by token. */
    private val panTokens = ConcurrentHashMap<String, Card>()

    /** The cards whose PIN a PIN token lets set, by token. */
    private val pinTokens = ConcurrentHashMap<String, Card>()

    override fun register() {
        backend.on("GET", "/api/card-issuance/v1/options/yandex-money-wallet/v1") { call -> authorized(call) { options(call) } }
        backend.on("POST", "/api/card-issuance/v1/requests") { call -> authorized(call) { order(call.json) } }
        backend.on("POST", "/api/card-issuance/v1/requests/{id}/confirm") { call -> authorized(call) { confirm(call.segment(5)) } }
        backend.on("GET", "/api/card-issuance/v1/requests/{id}/recommendations") { call ->
            authorized(call) { successPage(call.segment(5)) }
        }
        backend.on("GET", "/api/cards/v1/cards") { call -> authorized(call) { list(call) } }
        backend.on("GET", "/api/cards/v1/cards/{id}/sensitive-data") { call -> authorized(call) { requisites(call.segment(5)) } }
        backend.on("GET", "/api/cards/v1/cards/{id}/sensitive-data/secure-code") { call -> authorized(call) { secureCode(call.segment(5)) } }
        backend.on("POST", "/webservice/issue/api/requestActivationPanToken") { call -> panToken(call) }
        backend.on("POST", "/api/card/activation/activate-card-info") { call -> authorized(call) { activationInfo(call) } }
        backend.on("POST", "/api/card/activation/activate-card") { call -> authorized(call) { activate(call) } }
        backend.on("POST", "/api/ycard-pin-set-request") { call -> authorized(call) { pinSetRequest(call) } }
        backend.on("POST", PIN_PATH) { call -> authorized(call) { setPin(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) {
            synchronized(this) { answer() }
        } else {
            Answer.error(401, "invalid_token")
        }

    /**
     * The options of the asked `media` (all when none is asked), one category each. A paid option is available only
     * while the wallet's balance covers its fee.
     */
    private fun options(call: Call): Answer {
        val media = call.params["media"]
        if (media != null && OPTIONS.none { it.media == media }) return illegal("media")
        val categories = OPTIONS.filter { media == null || it.media == media }.mapIndexed { order, option ->
            val affordable = option.fee == null || option.fee <= wallet.balance
            mapOf(
                "id" to option.media.lowercase(),
                "order" to order,
                "options" to listOf(
                    mapOf(
                        "id" to option.id,
                        "media" to option.media,
                        "available" to mapOf(
                            "value" to affordable,
                            "description" to if (affordable) null else "The wallet's balance is short of the issue fee"
                        ),
                        "paymentSystem" to PAYMENT_SYSTEM,
                        "packages" to emptyList<Any>(),
                        "interface" to mapOf(
                            "designCode" to option.designCode,
                            "frontImageUrl" to image(option.designCode),
                            "logoImageUrl" to image("${option.designCode}-logo"),
                            "paymentSystemLogoUrl" to image(PAYMENT_SYSTEM),
                            "title" to option.title,
                            "description" to option.description,
                            "promoUrl" to "",
                            "termsAndConditionsUrl" to ""
                        ),
                        "expiry" to "P${option.years}Y",
                        "issuanceFee" to option.fee?.let { mapOf("value" to it, "currency" to RUB) },
                        "order" to 0
                    )
                )
            )
        }
        return Answer.json(mapOf("options" to categories))
    }

    /** Takes an order of the option `optionId`: a request that waits for its confirmation. */
    private fun order(request: JsonObject): Answer {
        val option = OPTIONS.firstOrNull { it.id == request.get("optionId")?.asString } ?: return illegal("optionId")
        if (request.get("tmxSessionId")?.asString.isNullOrEmpty()) return illegal("tmxSessionId")
        val id = UUID.randomUUID().toString()
        requests[id] = Request(id, option)
        return Answer.json(mapOf("id" to id, "status" to "Created"))
    }

    /** Confirms the request [id]: its fee is paid from the wallet and the card issued; a wallet short of the fee gets the order refused. */
    private fun confirm(id: String): Answer {
        val request = requests[id] ?: return illegal("issuanceRequestId")
        request.card?.let { return Answer.json(mapOf("id" to id, "status" to "Succeeded", "cardId" to it.id)) }
        val option = request.option
        if (option.fee != null && wallet.pay("${option.title}: issue", option.fee) == null) {
            return Answer.json(mapOf("id" to id, "status" to "Refused", "refusalReason" to mapOf("refusalReason" to "GeneralDecline")))
        }
        val card = issue(option)
        request.card = card
        return Answer.json(mapOf("id" to id, "status" to "Succeeded", "cardId" to card.id))
    }

    /**
     * Issues a card of [option] to the wallet: a virtual one active at once, a plastic card or sticker given to the
     * courier with its letter, to be activated with the letter's code.
     */
    private fun issue(option: Option, expiry: YearMonth = YearMonth.now().plusYears(option.years.toLong())): Card {
        val virtual = option.media == "Virtual"
        val card = Card(
            id = UUID.randomUUID().toString(),
            media = option.media,
            title = option.title,
            designCode = option.designCode,
            pan = newPan(),
            expiry = expiry,
            cardholder = wallet.login.substringBefore('@').uppercase(),
            secureCode = (1..3).joinToString("") { Random.nextInt(10).toString() },
            state = if (virtual) "Active" else "Issued",
            activationCode = if (virtual) null else (1..10).joinToString("") { Random.nextInt(10).toString() },
            ordered = LocalDate.now(),
            deliveryAddress = if (virtual) null else deliveryAddress
        )
        cards += card
        return card
    }

    /**
     * Issues a card of the option [optionId] (`virtual-mir`, `plastic-mir`, `sticker-mir`) without an order, valid
     * until [expiry] (by default for the option's years).
     */
    fun issue(optionId: String, expiry: YearMonth? = null): Card {
        val option = OPTIONS.first { it.id == optionId }
        return if (expiry == null) issue(option) else issue(option, expiry)
    }

    /** The page that the app shows once the request [id] issued its card. */
    private fun successPage(id: String): Answer {
        val card = requests[id]?.card ?: return illegal("issuanceRequestId")
        val description = if (card.state == "Issued") {
            "The courier brings it with a letter; activate it with the code from the letter."
        } else {
            "The card is ready for payments."
        }
        return Answer.json(mapOf("successPage" to mapOf("title" to "${card.title} ordered", "description" to description)))
    }

    /** The user's cards, or those of the asked `id`, with the settings that the `fields` ask for. */
    private fun list(call: Call): Answer {
        val id = call.params["id"]
        val fields = call.all("fields")
        val asked = cards.filter { id == null || it.id == id }
        return Answer.json(mapOf("cards" to asked.map { it.toJson() + backend.cardSettings.fields(it.id, fields) + backend.visaAlias.fields(it.id, fields) +
            backend.cardPackages.fields(it.id, fields) }))
    }

    /** The requisites of the card [id]: its full number, expiry and holder. */
    private fun requisites(id: String): Answer {
        val card = card(id) ?: return illegal("id")
        val expiry = mapOf("year" to card.expiry.year.toString(), "month" to "%02d".format(card.expiry.monthValue))
        return Answer.json(mapOf("pan" to card.pan, "expirationDate" to expiry, "cardholder" to card.cardholder))
    }

    /** The secure code (CVP) of the card [id]. */
    private fun secureCode(id: String): Answer {
        val card = card(id) ?: return illegal("id")
        return Answer.json(mapOf("secureCode" to card.secureCode))
    }

    /** A token for the card number `pan`; a number of no card of the wallet is refused. */
    private fun panToken(call: Call): Answer {
        val card = cards.firstOrNull { it.pan == call.params["pan"] }
            ?: return Answer.json(mapOf("serviceTokenResponse" to mapOf("status" to "forbidden")))
        val token = UUID.randomUUID().toString()
        panTokens[token] = card
        return Answer.json(mapOf("serviceTokenResponse" to mapOf("status" to "success", "token" to token)))
    }

    /** What the card of the PAN `token` waits for: a card still to activate waits for its code and its PIN. */
    private fun activationInfo(call: Call): Answer {
        val card = call.params["token"]?.let { panTokens[it] }
            ?: return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_token"))
        val awaiting = card.state == "Issued"
        return Answer.json(
            mapOf(
                "status" to "success",
                "id" to card.id,
                "awaitingActivation" to awaiting,
                "awaitingSetPin" to awaiting,
                "awaitingArrowPass" to false,
                "awaitingSetSecretWord" to false
            )
        )
    }

    /** Activates the card `id` with the code `arrowPass` of its letter; a wrong code is refused. */
    private fun activate(call: Call): Answer {
        val card = call.params["id"]?.let { card(it) } ?: return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_id"))
        if (card.state != "Issued") return Answer.json(mapOf("status" to "refused", "error" to "card_not_awaiting_activation"))
        if (call.params["arrowPass"] != card.activationCode) {
            return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_arrowPass"))
        }
        card.state = "Active"
        return Answer.json(mapOf("status" to "success"))
    }

    /** Lets the PIN of the active card `id` be set: a PIN token and the ACS address that takes the PIN. */
    private fun pinSetRequest(call: Call): Answer {
        val card = call.params["id"]?.let { card(it) }
        if (card == null || card.state != "Active") return Answer.json(mapOf("status" to "refused"))
        val token = UUID.randomUUID().toString()
        pinTokens[token] = card
        return Answer.json(mapOf("status" to "success", "pinToken" to token, "acsUri" to backend.url + PIN_PATH))
    }

    /** Sets the `pin` (four digits) of the card that the `pinToken` stands for; the token serves once. */
    private fun setPin(call: Call): Answer {
        val pin = call.params["pin"]
        val card = call.params["pinToken"]?.let { pinTokens.remove(it) }
            ?: return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_pinToken"))
        if (pin == null || !pin.matches(Regex("\\d{4}"))) return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_pin"))
        card.pin = pin
        return Answer.json(mapOf("status" to "success"))
    }

    private fun card(id: String) = cards.firstOrNull { it.id == id }

    /** A new Mir card number: its prefix, random digits and the Luhn check digit. */
    private fun newPan(): String {
        val body = "220070" + (1..9).joinToString("") { Random.nextInt(10).toString() }
        val sum = body.reversed().mapIndexed { i, c ->
            val d = c.digitToInt()
            if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return body + (10 - sum % 10) % 10
    }

    private fun image(name: String) = "${backend.url}/static/cards/$name.png"

    /** The path segment at [index] (the first after the leading slash is 1). */
    private fun Call.segment(index: Int): String = path.split('/')[index]

    /** An error in the API's form: `{"error": {"type": "IllegalParameters", "parameterNames": [parameter]}}`. */
    private fun illegal(parameter: String) =
        Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters", "parameterNames" to listOf(parameter))), 400)

    /**
     * A card of the wallet: [media] "Virtual", "Plastic" or "Sticker", its full number [pan], its [state] as the API
     * names it ("Issued" until a card sent by courier is activated, then "Active"), the [activationCode] that such a
     * card's letter brings, its [secureCode], the day it was [ordered], the [deliveryAddress] it is sent to and its [pin]
     * once set.
     */
    class Card(
        val id: String,
        val media: String,
        val title: String,
        val designCode: String,
        val pan: String,
        val expiry: YearMonth,
        val cardholder: String,
        val secureCode: String,
        @Volatile var state: String,
        val activationCode: String?,
        val ordered: LocalDate,
        val deliveryAddress: String?,
        @Volatile var pin: String? = null
    ) {
        /** The card as the cards API gives it. */
        fun toJson(): Map<String, Any?> {
            val image = mapOf("url" to "", "loadingPlaceholderColor" to "#5B3CC4", "textColor" to "#FFFFFF")
            return mapOf(
                "id" to id,
                "title" to title,
                "media" to media,
                "paymentSystem" to PAYMENT_SYSTEM,
                "state" to mapOf("type" to state),
                "panFragment" to mapOf("first" to pan.take(6), "last" to pan.takeLast(4), "length" to pan.length),
                "expiryDate" to "%d-%02d".format(expiry.year, expiry.monthValue),
                "cardholder" to cardholder,
                "hasPin" to (pin != null),
                "currency" to RUB,
                "product" to media,
                "design" to mapOf("designCode" to designCode, "frontImage" to image, "logoImage" to image),
                "deliveryInfo" to delivery()
            )
        }

        /** A card on its way: handed to the courier on the day it was ordered, to come in three days. */
        private fun delivery(): Map<String, Any>? {
            if (state != "Issued" || deliveryAddress == null) return null
            val steps = listOf("OrderAccepted", "GivenToCourier").map { mapOf("value" to it, "date" to "$ordered", "status" to "Done") }
            return mapOf(
                "type" to "CourierService",
                "deliveryStage" to "GivenToCourier",
                "estimatedDeliveryDate" to "${ordered.plusDays(3)}",
                "deliveryAddress" to deliveryAddress,
                "recipientName" to cardholder,
                "steps" to steps
            )
        }
    }

    /** An order's request for [option], with the [card] that its confirmation issued. */
    private class Request(val id: String, val option: Option, var card: Card? = null)

    /** A card the user may order: its [media], [title], validity in [years] and issue [fee] (none: free). */
    private class Option(
        val id: String,
        val media: String,
        val title: String,
        val description: String,
        val designCode: String,
        val years: Int,
        val fee: BigDecimal?
    )

    private companion object {
        const val RUB = "RUB"
        const val PAYMENT_SYSTEM = "Mir"

        /** Where the ACS of the card PINs takes a PIN. */
        const val PIN_PATH = "/acs/card-pin"

        val OPTIONS = listOf(
            Option("virtual-mir", "Virtual", "Virtual card", "Issued at once, for payments online", "virtual", 3, null),
            Option("plastic-mir", "Plastic", "Plastic card", "Comes by courier with its letter", "plastic", 5, BigDecimal("299.00")),
            Option("sticker-mir", "Sticker", "Sticker", "A payment sticker, comes by courier with its letter", "sticker", 3, BigDecimal("699.00"))
        )
    }
}
