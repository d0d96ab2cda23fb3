/*
 * Replacement for the cards servers' settings of a card: its travel notices (the old cards API's
 * `card/set-card-vacation` and `card/delete-vacation`) and the operations it is allowed (`card/set-limits`); the
 * cards API gives both as the card's fields `vacations` and `operationRestrictions`.
 */
package backend

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The settings of the cards of [backend]'s wallet, kept here for the run by card id: the travel notices, each a trip
 * to a country from one day to another, during which the card pays there, and the kinds of operation that the user
 * allows the card (all of them until the user forbids one). Every call needs the wallet's access token.
 */
class CardSettingsCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The travel notices of each card, by card id, in the order they were made. */
    private val vacations = ConcurrentHashMap<String, CopyOnWriteArrayList<Vacation>>()

    /** The kinds of operation (as the cards API names them) that each card is forbidden, by card id. */
    private val forbidden = ConcurrentHashMap<String, MutableSet<String>>()

    override fun register() {
        backend.on("POST", "/api/card/set-card-vacation") { call -> authorized(call) { setVacation(call.json) } }
        backend.on("POST", "/api/card/delete-vacation") { call -> authorized(call) { deleteVacation(call.json) } }
        backend.on("POST", "/api/card/set-limits") { call -> authorized(call) { setLimits(call.json) } }
    }

    /** The travel notices of the card [cardId], oldest first. */
    fun vacations(cardId: String): List<Vacation> = vacations[cardId].orEmpty()

    /** Whether the card [cardId] is allowed the operations of [type]: `Withdraw`, `PosPurchase`, `ECommerce`, `Transfer`. */
    fun allows(cardId: String, type: String): Boolean = type !in forbidden[cardId].orEmpty()

    /** The settings of the card [cardId] that the cards API's `fields` ask for, as its fields. */
    fun fields(cardId: String, asked: List<String>): Map<String, Any> = buildMap {
        if ("vacations" in asked) put("vacations", vacations(cardId).map(Vacation::toJson))
        if ("operationRestrictions" in asked) {
            put("operationRestrictions", LIMITS.values.map { type ->
                val permission = mapOf("isAllowed" to allows(cardId, type), "isEditable" to true)
                mapOf("type" to type, "booleanSwitchCardPermission" to permission)
            })
        }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) {
            synchronized(this) { answer() }
        } else {
            Answer.error(401, "invalid_token")
        }

    /**
     * Makes a travel notice for the card `externalReference` to the country of the numeric code `countryCode`, from
     * the day `from` to the day `to` (`yyyy-MM-dd`). A card not of the wallet is refused with the parameter's error, an
     * unknown country or days out of order without one.
     */
    private fun setVacation(request: JsonObject): Answer {
        val cardId = request.string("externalReference")
        if (backend.cards.cards.none { it.id == cardId }) return refused("external_reference")
        val country = request.string("countryCode")?.let { COUNTRIES[it] }
        val from = request.string("from")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val to = request.string("to")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (cardId == null || country == null || from == null || to == null || to < from) return refused(null)
        val vacation = Vacation(UUID.randomUUID().toString(), from, to, country)
        vacations.getOrPut(cardId) { CopyOnWriteArrayList() } += vacation
        return Answer.json(
            mapOf(
                "status" to "success",
                "id" to vacation.id,
                "from" to vacation.start(),
                "to" to vacation.end(),
                "countryCode" to request.string("countryCode"),
                "externalReference" to cardId
            )
        )
    }

    /** Deletes the travel notice `id` of the card `externalReference`; an unknown one is refused. */
    private fun deleteVacation(request: JsonObject): Answer {
        val id = request.string("id")
        val removed = vacations[request.string("externalReference")]?.removeIf { it.id == id } ?: false
        return Answer.json(mapOf("status" to if (removed) "success" else "refused"))
    }

    /**
     * Allows or forbids the card `externalReference` the kinds of operation whose switch the request holds
     * (`withdrawCashAllow`, `payThroughTerminalAllow`, `payThroughInternetAllow`, `cardToCardAllow`); a card not of
     * the wallet is refused.
     */
    private fun setLimits(request: JsonObject): Answer {
        val cardId = request.string("externalReference")
        if (cardId == null || backend.cards.cards.none { it.id == cardId }) return refused(null)
        val card = forbidden.getOrPut(cardId) { ConcurrentHashMap.newKeySet() }
        LIMITS.forEach { (switch, type) ->
            val allowed = request.get(switch)?.takeIf { !it.isJsonNull }?.asBoolean ?: return@forEach
            if (allowed) card -= type else card += type
        }
        return Answer.json(mapOf("status" to "success"))
    }

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun refused(error: String?) = Answer.json(listOfNotNull("status" to "refused", error?.let { "error" to it }).toMap())

    /** A travel notice: the trip to the [country] (its three-letter code) from the day [from] to the day [to]. */
    class Vacation(val id: String, val from: LocalDate, val to: LocalDate, val country: String) {

        /** The trip's first moment: the start of its first day, with the offset of the server's zone. */
        fun start(): String = from.atStartOfDay(ZONE).format(DATE_TIME)

        /** The trip's last moment: the end of its last day. */
        fun end(): String = to.atTime(LocalTime.of(23, 59, 59)).atZone(ZONE).format(DATE_TIME)

        /** The notice as the cards API gives it in a card's `vacations`. */
        fun toJson(): Map<String, String> = mapOf("id" to id, "from" to start(), "to" to end(), "country" to country)
    }

    private companion object {
        val ZONE: ZoneId = ZoneId.systemDefault()
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")

        /** The switches of the limits' request and the kinds of operation they allow. */
        val LIMITS = linkedMapOf(
            "withdrawCashAllow" to "Withdraw",
            "payThroughTerminalAllow" to "PosPurchase",
            "payThroughInternetAllow" to "ECommerce",
            "cardToCardAllow" to "Transfer"
        )

        /** The countries a card travels to: their ISO numeric codes, which the app sends, and three-letter ones. */
        val COUNTRIES = ("031 AZE 036 AUS 040 AUT 051 ARM 112 BLR 156 CHN 196 CYP 203 CZE 246 FIN 250 FRA 268 GEO " +
            "276 DEU 300 GRC 356 IND 360 IDN 376 ISR 380 ITA 392 JPN 398 KAZ 417 KGZ 458 MYS 462 MDV 498 MDA 499 MNE " +
            "620 PRT 643 RUS 688 SRB 704 VNM 724 ESP 756 CHE 762 TJK 764 THA 784 ARE 792 TUR 795 TKM 818 EGY 826 GBR " +
            "840 USA 860 UZB 895 ABH 896 OST").split(' ').chunked(2).associate { (numeric, alpha) -> numeric to alpha }
    }
}
