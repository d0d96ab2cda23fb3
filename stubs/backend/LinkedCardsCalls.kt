/*
 * Replacement for the money API's linked bank cards: the cards linked to the wallet as the profile lists them
 * (`wallet/v1/profile/info?fields=linkedBankCards`, answered through HomeCalls' profile route), renaming one
 * (`wallet/v1/linked-bank-card/title`) and unlinking one (`wallet/v1/linked-bank-card/unlink`).
 */
package backend

import com.google.gson.JsonObject
import java.util.UUID

/**
 * The bank cards linked to [backend]'s wallet, kept here in the order they were linked: a registered user's wallet
 * holds from the start the Visa card its starting balance was topped up from. A card is linked by its number
 * ([link]); the server keeps only the number's first six and last four digits, its length and payment system, and the
 * title the user gives it (none: the app shows its default name). Every call needs the wallet's access token.
 */
class LinkedCardsCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    private val cards = LinkedHashMap<String, Card>()

    init {
        if (wallet.registered) link("4276380000011234")
    }

    override fun register() {
        backend.on("POST", "/api/wallet/v1/linked-bank-card/title") { call -> authorized(call) { rename(call.json) } }
        backend.on("POST", "/api/wallet/v1/linked-bank-card/unlink") { call -> authorized(call) { unlink(call.json) } }
    }

    /** The linked cards, as the profile's `linkedBankCards` part answers them. */
    @Synchronized
    fun list(): Answer = Answer.json(mapOf("linkedBankCards" to cards.values.map(Card::json)))

    /** The cards linked now, oldest first. */
    @Synchronized
    fun linked(): List<Card> = cards.values.toList()

    /**
     * Links the card of [number] (digits only, 13 to 19 of them, passing the Luhn check) to the wallet and returns it,
     * or returns null when the number is not a card's.
     */
    @Synchronized
    fun link(number: String): Card? {
        if (!number.matches(Regex("\\d{13,19}")) || !luhn(number)) return null
        val card = Card(UUID.randomUUID().toString(), number.take(6), number.takeLast(4), number.length, system(number))
        cards[card.id] = card
        return card
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) {
            synchronized(this) { answer() }
        } else {
            error("InvalidToken", 401)
        }

    /** Gives the card `id` the request's `title`; a blank or absent title gives it back its default name. */
    private fun rename(request: JsonObject): Answer {
        val card = request.get("id")?.takeIf { !it.isJsonNull }?.asString?.let(cards::get) ?: return illegal("id")
        card.title = request.get("title")?.takeIf { !it.isJsonNull }?.asString?.trim()?.takeIf(String::isNotEmpty)
        return Answer.json(mapOf("linkedBankCard" to card.json()))
    }

    /** Unlinks the card `id` from the wallet. */
    private fun unlink(request: JsonObject): Answer {
        request.get("id")?.takeIf { !it.isJsonNull }?.asString?.let(cards::remove) ?: return illegal("id")
        return Answer.json(emptyMap<String, Any>())
    }

    private fun illegal(parameter: String) =
        Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters", "parameterNames" to listOf(parameter))), 400)

    private fun error(type: String, status: Int) = Answer.json(mapOf("error" to mapOf("type" to type)), status)

    /** A linked card: the number's [first] six and [last] four digits, its [length] and payment [system]. */
    class Card(val id: String, val first: String, val last: String, val length: Int, val system: String) {

        /** The name the user gave the card, if any. */
        @Volatile
        var title: String? = null

        fun json(): Map<String, Any> = listOfNotNull(
            "id" to id,
            "panFragment" to mapOf("first" to first, "last" to last, "length" to length),
            "paymentSystem" to system,
            title?.let { "title" to it }
        ).toMap()
    }

    private companion object {

        /** The payment system of a card [number], by its first digits. */
        fun system(number: String): String = when {
            number.take(4).toInt() in 2200..2204 -> "Mir"
            number.startsWith("4") -> "Visa"
            number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "MasterCard"
            number.startsWith("5") || number.startsWith("6") -> "Maestro"
            else -> "Unknown"
        }

        /** Whether [number] passes the Luhn check. */
        fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, c ->
            val digit = c - '0'
            if (i % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum() % 10 == 0
    }
}
