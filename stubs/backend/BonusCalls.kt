/*
 * Replacement for the wallet's bonus points calls: the profile's bonuses (`wallet/v1/profile/info?fields=bonuses`,
 * answered through HomeCalls' profile route: the balance and the points received over each period) and their history
 * (`wallet-loyalty/v1/bonus-history`, page by page), both computed from the points and operations [LoyaltyCalls]
 * keeps.
 */
package backend

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * The bonus points calls on [backend]'s wallet. The history needs the wallet's access token; an unknown one gets 401,
 * which the app reads as a failed page.
 */
class BonusCalls(private val backend: WalletBackend) : Calls {

    private val loyalty get() = backend.loyalty

    override fun register() {
        backend.on("GET", "/api/wallet-loyalty/v1/bonus-history") { call ->
            if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) history(call) else Answer.error(401, "invalid_token")
        }
    }

    /**
     * The profile's bonuses: the balance and the points received this month, this year, over the last three and
     * twelve months and in all; no limit is set on the points received.
     */
    fun info(): Answer {
        val now = LocalDateTime.now()
        fun since(start: LocalDateTime) = points(loyalty.bonusOperations.filter { !it.date.isBefore(start) })
        val counters = mapOf(
            "thisMonth" to since(now.toLocalDate().withDayOfMonth(1).atStartOfDay()),
            "thisYear" to since(now.toLocalDate().withDayOfYear(1).atStartOfDay()),
            "lastThreeMonths" to since(now.minusMonths(3)),
            "lastTwelveMonths" to since(now.minusMonths(12)),
            "total" to points(loyalty.bonusOperations)
        )
        return Answer.json(
            mapOf("bonuses" to mapOf("balance" to text(loyalty.points), "counters" to counters, "limits" to emptyList<Any>()))
        )
    }

    /**
     * The operations, newest first, `limit` a page (20 when not asked) after the operation whose id is `after`; the
     * answer's `after` names the page's last one while older ones remain. An unknown `after` or a bad `limit` gets
     * the error the app shows.
     */
    private fun history(call: Call): Answer {
        val operations = loyalty.bonusOperations.reversed()
        val limit = call.params["limit"]?.toIntOrNull() ?: 20
        val after = call.params["after"]
        val start = if (after == null) 0 else operations.indexOfFirst { it.id == after } + 1
        if (limit <= 0 || start == 0 && after != null) {
            return Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters")), 400)
        }
        val page = operations.drop(start).take(limit)
        val items = page.map {
            mapOf("id" to it.id, "type" to "Deposit", "date" to it.date.toString(), "amount" to it.amount)
        }
        val next = page.lastOrNull()?.id?.takeIf { start + page.size < operations.size }
        return Answer.json(mapOf("items" to items) + listOfNotNull(next?.let { "after" to it }))
    }

    private fun points(operations: List<LoyaltyCalls.BonusOperation>) =
        text(operations.fold(BigDecimal.ZERO) { sum, it -> sum.add(it.amount) })

    private fun text(amount: BigDecimal) = amount.stripTrailingZeros().toPlainString()
}
