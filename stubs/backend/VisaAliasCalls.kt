/*
 * Replacement for the cards servers' Visa alias calls (`cards/v1/brabe-nor`): the alias options of the account,
 * switching the alias on (transfers to the wallet's phone number then come to its card) and off again.
 */
package backend

import java.util.concurrent.ConcurrentHashMap

/**
 * The Visa alias of [backend]'s wallet, kept here for the run: whether it is on and the cards bound to it, each with
 * whether it is the default one that transfers to the phone number reach. Every call needs the wallet's access token.
 */
class VisaAliasCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** Whether the alias is on. */
    @Volatile
    var enabled: Boolean = false
        private set

    /** The cards bound to the alias, by card id: whether each is the default one. */
    val boundCards = ConcurrentHashMap<String, Boolean>()

    override fun register() {
        backend.on("GET", "/api/cards/v1/brabe-nor/options") { call -> authorized(call) { options() } }
        backend.on("POST", "/api/cards/v1/brabe-nor") { call -> authorized(call) { switchOn() } }
        backend.on("DELETE", "/api/cards/v1/brabe-nor") { call -> authorized(call) { switchOff() } }
    }

    /** The `brabeNor` field of the card [cardId] when the cards API's `fields` ask for it and the card is bound. */
    fun fields(cardId: String, asked: List<String>): Map<String, Any> =
        boundCards[cardId]?.takeIf { "brabeNor" in asked }?.let { mapOf("brabeNor" to mapOf("isDefault" to it)) }.orEmpty()

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) {
            synchronized(this) { answer() }
        } else {
            Answer.error(401, "invalid_token")
        }

    /**
     * What the account may do with the alias: `Update` while it is on, `Connect` when the wallet has an active card,
     * `Issue` when it has none yet, `Unavailable` for a wallet not identified.
     */
    private fun options(): Answer {
        val action = when {
            wallet.status == "anonymous" -> "Unavailable"
            enabled -> "Update"
            activeCards().isNotEmpty() -> "Connect"
            else -> "Issue"
        }
        return Answer.json(mapOf("options" to mapOf("action" to action)))
    }

    /** Switches the alias on, with the wallet's first active card as its default one; a wallet with none is refused. */
    private fun switchOn(): Answer {
        val card = activeCards().firstOrNull() ?: return Answer.json(mapOf("error" to mapOf("type" to "NoActiveCards")), 400)
        enabled = true
        if (boundCards.isEmpty()) boundCards[card.id] = true
        return Answer.json(emptyMap<String, Any>())
    }

    /** Switches the alias off and unbinds every card. */
    private fun switchOff(): Answer {
        enabled = false
        boundCards.clear()
        return Answer.json(emptyMap<String, Any>())
    }

    private fun activeCards() = backend.cards.cards.filter { it.state == "Active" }
}
