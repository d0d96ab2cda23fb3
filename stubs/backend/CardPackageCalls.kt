/*
 * Replacement for the wallet's packages of services (`wallet/v1/profile/package-options` and
 * `wallet/v1/profile/packages`): the multi-currency card package that the user may take or holds; the cards API gives
 * the packages a card is served by in the card's field `packages`.
 */
package backend

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The packages of [backend]'s wallet, kept here for the run: the multi-currency card package, offered until the user
 * takes it, then held for a year, during which every card of the wallet pays in the package's currencies. Every call
 * needs the wallet's access token.
 */
class CardPackageCalls(private val backend: WalletBackend) : Calls {

    /** When the user took the multi-currency package; null while the user holds none. */
    @Volatile
    var taken: LocalDateTime? = null
        private set

    override fun register() {
        backend.on("GET", "/api/wallet/v1/profile/package-options") { call -> authorized(call) { options(call) } }
        backend.on("GET", "/api/wallet/v1/profile/packages") { call -> authorized(call) { packages(call) } }
    }

    /** Gives the user the multi-currency package from now on, as its activation does. */
    fun take() {
        taken = LocalDateTime.now().withNano(0)
    }

    /** The packages of the card [cardId] that the cards API's `fields` ask for, as its field. */
    fun fields(cardId: String, asked: List<String>): Map<String, Any> =
        if ("packages" in asked && backend.cards.cards.any { it.id == cardId }) {
            mapOf("packages" to listOfNotNull(taken?.let { mapOf("type" to MULTI_CURRENCY) }))
        } else {
            emptyMap()
        }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else refused("invalid_token", 401)

    /** The packages of the asked kind that the user may take: the multi-currency one while the user holds none. */
    private fun options(call: Call): Answer {
        if (call.params["package"] != MULTI_CURRENCY) return refused("illegal_param_package", 400)
        val option = mapOf(
            "type" to MULTI_CURRENCY,
            "title" to TITLE,
            "description" to DESCRIPTION,
            "activationMethod" to mapOf("type" to "External", "url" to "${backend.url}/packages/multi-currency")
        )
        return Answer.json(mapOf("packageOptions" to if (taken == null) listOf(option) else emptyList()))
    }

    /** The packages of the asked kind that the user holds, each with the term it is held for. */
    private fun packages(call: Call): Answer {
        if (call.params["package"] != MULTI_CURRENCY) return refused("illegal_param_package", 400)
        val held = taken?.let { start ->
            mapOf(
                "id" to "multi-currency-${start.toLocalDate()}",
                "type" to MULTI_CURRENCY,
                "startDate" to start.atZone(ZONE).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "endDate" to start.plusYears(1).atZone(ZONE).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                "title" to TITLE,
                "description" to DESCRIPTION,
                "url" to "${backend.url}/packages/multi-currency"
            )
        }
        return Answer.json(mapOf("packages" to listOfNotNull(held)))
    }

    private fun refused(type: String, status: Int) = Answer.json(mapOf("error" to mapOf("type" to type)), status)

    private companion object {
        const val MULTI_CURRENCY = "MultiCurrencyCard"
        const val TITLE = "Multi-currency card"
        const val DESCRIPTION = "Your cards pay in dollars, euros and yuan from the wallet's currency accounts"
        val ZONE: ZoneId = ZoneId.systemDefault()
    }
}
