/*
 * Replacement for the wallet's loyalty service (`wallet-loyalty/v2`): the cashback programs the user can take part in
 * and the one they chose, the partner shops that pay cashback, and the month's cashback categories, those still to
 * choose and those chosen, each in the form the app's DTOs (`ru.evtatia.sdk.wallet_loyalty.model`) read and computed
 * from what the user chose.
 */
package backend

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The loyalty calls on [backend]'s wallet. The user takes part in no program at first; choosing one ([current]) makes
 * the month's categories to choose from available, and the categories chosen ([chosen]) are kept for the month. The
 * partners are the shops of [PARTNERS]. Every call needs the wallet's access token; an unknown one gets 401, which the
 * app reads as a failed call.
 */
class LoyaltyCalls(private val backend: WalletBackend) : Calls {

    /** The type of the program the user takes part in, if any. */
    @Volatile
    var current: String? = null
        private set

    /** The ids of the month's categories the user chose, in the order chosen. */
    val chosen = CopyOnWriteArrayList<String>()

    /** The user's bonus points. */
    @Volatile
    var points: BigDecimal = BigDecimal.ZERO
        private set

    /** The operations on [points], oldest first: each code redeemed adds its points. */
    val bonusOperations = CopyOnWriteArrayList<BonusOperation>()

    /** The bonus codes issued to the user and not redeemed yet, each with the points it gives. */
    private val codes = ConcurrentHashMap<String, BigDecimal>()

    /** The codes already redeemed. */
    private val redeemed = ConcurrentHashMap.newKeySet<String>()

    /**
     * Issues a new bonus code worth [amount] bonus points. The user gets it outside the app (a letter, a link) and
     * redeems it once.
     */
    fun issueCode(amount: BigDecimal): String =
        UUID.randomUUID().toString().replace("-", "").take(12).uppercase().also { codes[it] = amount }

    override fun register() {
        backend.on("GET", "$ROOT/loyalty-programs") { call -> authorized(call) { programs(call) } }
        backend.on("POST", "$ROOT/participate") { call -> authorized(call) { participate(call) } }
        backend.on("GET", "$ROOT/profile/loyalty-program") { call -> authorized(call) { currentProgram() } }
        backend.on("POST", "$ROOT/profile/loyalty-program") { call -> authorized(call) { change(call) } }
        backend.on("GET", "$ROOT/partners") { call -> authorized(call) { Answer.json(mapOf("items" to PARTNERS.map(::partner))) } }
        backend.on("POST", "$ROOT/bonus-codes/redeem") { call -> authorized(call) { redeem(call) } }
        backend.on("GET", "$ROOT/profile/month-categories") { call -> authorized(call) { categories(call) } }
        backend.on("POST", "$ROOT/profile/month-categories") { call -> authorized(call) { choose(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    /** The programs, all available, or only those of the asked `availabilityStatus`; the current one marked. */
    private fun programs(call: Call): Answer {
        val status = call.params["availabilityStatus"]
        val items = if (status == null || status == "Available") PROGRAMS.map { program(it) } else emptyList()
        return Answer.json(mapOf("items" to items))
    }

    /** Joins the program of the body's `type` while the user takes part in none. */
    private fun participate(call: Call): Answer {
        val type = call.json.get("type")?.asString
        if (type == null || type !in PROGRAMS.map { it.type }) return Answer.error(400, "illegal_param_type")
        if (current != null) return Answer.error(400, "already_participating")
        current = type
        return Answer.json(mapOf("status" to "Success", "loyaltyProgram" to program(PROGRAMS.first { it.type == type })))
    }

    /** The program the user takes part in; 404 while none. */
    private fun currentProgram(): Answer =
        PROGRAMS.firstOrNull { it.type == current }?.let { Answer.json(program(it)) }
            ?: Answer.error(404, "no_loyalty_program")

    /** Switches the user's program to the body's `type`: the month's categories chosen for the old one are dropped. */
    private fun change(call: Call): Answer {
        val type = call.json.get("type")?.asString
        if (type == null || type !in PROGRAMS.map { it.type }) return Answer.error(400, "illegal_param_type")
        if (type != current) chosen.clear()
        current = type
        return Answer.json(program(PROGRAMS.first { it.type == type }))
    }

    /**
     * The month's category groups of the asked `type`s (all when none is asked): while the user takes part in a
     * program, the `Common` group of [BASE], paid on every purchase; while they have not chosen yet, a `Choosable`
     * group of [CHOICE_COUNT] among [CATEGORIES]; once chosen, a `Selectable` group of the chosen ones. No program,
     * no groups.
     */
    private fun categories(call: Call): Answer {
        val types = call.all("type").ifEmpty { listOf("Common", "Choosable", "Selectable") }
        val groups = mutableListOf<Map<String, Any>>()
        if (current != null && "Common" in types) {
            groups += mapOf("title" to "Every purchase", "type" to "Common", "items" to listOf(category(BASE)))
        }
        if (current != null && chosen.isEmpty() && "Choosable" in types) {
            groups += mapOf(
                "title" to "Choose $CHOICE_COUNT categories for the month",
                "type" to "Choosable",
                "choiceCount" to CHOICE_COUNT,
                "items" to CATEGORIES.map { category(it) }
            )
        }
        if (chosen.isNotEmpty() && "Selectable" in types) {
            groups += mapOf(
                "title" to "Your categories this month",
                "type" to "Selectable",
                "items" to chosen.map { id -> category(CATEGORIES.first { it.id == id }) }
            )
        }
        return Answer.json(mapOf("items" to groups))
    }

    /** Keeps the body's `categoryIds` as the month's choice: [CHOICE_COUNT] known ones, once a month, in a program. */
    private fun choose(call: Call): Answer {
        val ids = call.json.getAsJsonArray("categoryIds")?.map { it.asString }.orEmpty()
        return when {
            current == null -> Answer.error(400, "no_loyalty_program")
            chosen.isNotEmpty() -> Answer.error(400, "already_chosen")
            ids.size != CHOICE_COUNT || ids.toSet().size != ids.size || ids.any { id -> CATEGORIES.none { it.id == id } } ->
                Answer.error(400, "illegal_param_categoryIds")
            else -> {
                chosen.addAll(ids)
                Answer.json(emptyMap<String, Any>())
            }
        }
    }

    /**
     * Redeems the body's `bonusCode`: its points go to [points]. A code used before is refused as `AlreadyActivated`,
     * one never issued as `NotFound`.
     */
    private fun redeem(call: Call): Answer {
        val value = call.json.get("bonusCode")?.asString.orEmpty()
        val amount = codes.remove(value)
            ?: return Answer.json(
                mapOf("status" to "Refused", "error" to mapOf("type" to if (value in redeemed) "AlreadyActivated" else "NotFound")),
                400
            )
        redeemed += value
        synchronized(this) {
            points = points.add(amount)
            bonusOperations += BonusOperation(value, amount, LocalDateTime.now())
        }
        return Answer.json(mapOf("status" to "Activated", "bonusCodeType" to "BonusPoints", "amount" to amount))
    }

    private fun program(p: Program) = mapOf(
        "type" to p.type,
        "logoImageUrl" to "",
        "titleCompact" to p.title,
        "descriptionCompact" to p.description,
        "title" to p.title,
        "description" to p.description,
        "descriptionForCard" to p.description,
        "availabilityStatus" to "Available",
        "detailsImageUrl" to "${backend.url}/images/loyalty/${p.type}.png",
        "acceptButtonTitleEnabled" to "Turn on",
        "acceptButtonTitleDisabled" to "Turned on",
        "isCurrentLoyaltyProgram" to (p.type == current)
    )

    private fun partner(p: Partner) = mapOf(
        "title" to p.title,
        "logoUrl" to "${backend.url}/images/partners/${p.id}.png",
        "shopUrl" to "https://${p.id}.example/"
    )

    private fun category(c: Category) = mapOf(
        "type" to "Regular",
        "id" to c.id,
        "title" to c.title,
        "cashbackAmount" to c.cashback,
        "description" to "${c.cashback}% back on ${c.title.lowercase()}"
    )

    /** An operation on the bonus points: [amount] points added on [date] by the code [id]. */
    class BonusOperation(val id: String, val amount: BigDecimal, val date: LocalDateTime)

    /** A program the user can take part in. */
    private class Program(val type: String, val title: String, val description: String)

    /** A partner shop that pays cashback: its [id] names its site and logo. */
    private class Partner(val id: String, val title: String)

    /** A category of the month: [cashback] is the percentage paid back. */
    private class Category(val id: String, val title: String, val cashback: String)

    private companion object {
        const val ROOT = "/api/wallet-loyalty/v2"

        const val CHOICE_COUNT = 2

        val PROGRAMS = listOf(
            Program("Cashback", "Cashback", "Money back for purchases in the categories you choose"),
            Program("BonusPoints", "Bonus points", "Points for every purchase, to pay with later")
        )

        val PARTNERS = listOf(Partner("coffee-point", "Coffee Point"), Partner("green-pharmacy", "Green Pharmacy"))

        val BASE = Category("all", "All purchases", "1")

        val CATEGORIES = listOf(
            Category("cafes", "Cafes and restaurants", "5"),
            Category("taxi", "Taxi", "7"),
            Category("pharmacies", "Pharmacies", "3")
        )
    }
}
