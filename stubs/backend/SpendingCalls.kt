/*
 * Replacement for the wallet's spending analysis (`pfm` of the money API): the spending categories, the wallet's
 * spending by category in each period (computed from its operations, each put in a category by its title) and the
 * spending plans (budgets) that the user keeps for a kind of period, in the form the app's analysis responses read.
 */
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.ConcurrentHashMap

/**
 * The spending of [backend]'s wallet. A period is a calendar week (Monday to Sunday), month or year; a report is given
 * for every period that meets the days from `from` to `till`. The plans are kept for the run by period kind, currency
 * and category (none for the plan of all spending).
 */
class SpendingCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** Planned amounts by period kind, currency and category id ("" for all spending). */
    private val plans = ConcurrentHashMap<Triple<String, String, String>, BigDecimal>()

    override fun register() {
        backend.on("GET", "/api/pfm/v1/categories") { call -> categories(call) }
        backend.on("GET", "/api/pfm/v2/analytics/spending") { call -> spending(call) }
        backend.on("GET", "/api/pfm/v2/plans/spending") { call -> plans(call) }
        backend.on("POST", "/api/pfm/v2/plans/spending") { call -> createPlan(call) }
    }

    private fun categories(call: Call): Answer {
        if (!readable(call)) return walletError(401, "InvalidToken")
        return Answer.json(mapOf("categories" to Category.entries.map {
            mapOf("id" to it.id, "title" to it.title, "color" to it.color)
        }))
    }

    /** The spending of each period from `from` to `till`, oldest first, with its parts and categories. */
    private fun spending(call: Call): Answer {
        if (!readable(call)) return walletError(401, "InvalidToken")
        val query = Query.of(call) ?: return walletError(400, "IllegalParameters", "period", "from", "till", "currency")
        val spent = spent()
        return Answer.json(mapOf("items" to query.periods().map { start ->
            val end = query.endOf(start)
            val total = spent.sum(start, end)
            val typical = query.typical(start) { from, till -> spent.sum(from, till) }
            mapOf(
                "startDate" to date(start),
                "endDate" to date(end),
                "spending" to amount(total, query.currency),
                "typicalSpending" to amount(typical, query.currency),
                "series" to query.parts(start).map { (from, till) ->
                    mapOf(
                        "startDate" to date(from),
                        "endDate" to date(till),
                        "spending" to amount(spent.sum(from, till), query.currency),
                        "categories" to Category.entries.map { it to spent.sum(from, till, it) }
                            .filter { it.second.signum() > 0 }
                            .map { (category, sum) -> mapOf("id" to category.id, "spending" to amount(sum, query.currency)) }
                    )
                },
                "categories" to Category.entries.map { it to spent.sum(start, end, it) }
                    .filter { it.second.signum() > 0 }
                    .map { (category, sum) ->
                        mapOf(
                            "id" to category.id,
                            "percent" to sum.multiply(HUNDRED).divide(total, 1, RoundingMode.HALF_UP).toPlainString(),
                            "spending" to amount(sum, query.currency),
                            "typicalSpending" to amount(
                                query.typical(start) { from, till -> spent.sum(from, till, category) }, query.currency
                            )
                        )
                    }
            )
        }))
    }

    /** The plans of the period kind and currency, given for each period from `from` to `till`. */
    private fun plans(call: Call): Answer {
        if (!authorized(call)) return walletError(401, "InvalidToken")
        val query = Query.of(call) ?: return walletError(400, "IllegalParameters", "period", "from", "till", "currency")
        val series = plans.filterKeys { it.first == query.kind && it.second == query.currency }
            .map { (key, value) -> mapOf("spending" to amount(value, query.currency), "categoryId" to key.third.ifEmpty { null }) }
        return Answer.json(mapOf("items" to query.periods().map { start ->
            mapOf("startDate" to date(start), "endDate" to date(query.endOf(start)), "series" to series)
        }))
    }

    /**
     * Keeps the plan of `amount` for the period kind and the category of `categoryIds` (all spending without one); a
     * plan of the same kind, currency and category is replaced.
     */
    private fun createPlan(call: Call): Answer {
        if (!authorized(call)) return walletError(401, "InvalidToken")
        val body = call.json
        val kind = body.get("period")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it in KINDS }
            ?: return walletError(400, "IllegalParameters", "period")
        val amount = body.getAsJsonObject("amount")
        val value = amount?.get("value")?.asBigDecimal?.takeIf { it.signum() > 0 }
            ?: return walletError(400, "IllegalParameters", "amount")
        val currency = amount.get("currency")?.asString?.takeIf { it == CURRENCY }
            ?: return walletError(400, "IllegalParameters", "currency")
        val categoryId = body.get("categoryIds")?.takeIf { !it.isJsonNull }?.asString
        if (categoryId != null && Category.entries.none { it.id == categoryId }) {
            return walletError(400, "IllegalParameters", "categoryIds")
        }
        plans[Triple(kind, currency, categoryId.orEmpty())] = value
        return Answer.json(listOfNotNull(
            "period" to kind,
            "amount" to amount(value, currency),
            categoryId?.let { "categoryId" to it }
        ).toMap())
    }

    private fun authorized(call: Call) = wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)

    /** The analysis is also read with an aux token of the history's scope, as the spending widget reads it. */
    private fun readable(call: Call) = authorized(call) || backend.accounts.allows(call.bearer, "operation-history")

    /** The money that left the wallet, by the day it left and its category. */
    private fun spent(): List<Triple<LocalDate, Category, BigDecimal>> = wallet.operations
        .filter { it.amount.signum() < 0 && it.status == "success" }
        .map { Triple(localDate(it.datetime), categoryOf(it), it.amount.negate()) }

    private fun List<Triple<LocalDate, Category, BigDecimal>>.sum(from: LocalDate, till: LocalDate, category: Category? = null) =
        filter { (day, of, _) -> day in from..till && (category == null || of == category) }
            .fold(BigDecimal.ZERO.setScale(2)) { sum, (_, _, amount) -> sum.add(amount) }

    /** A request's period kind, its days from `from` to `till` and its currency. */
    private class Query(val kind: String, val from: LocalDate, val till: LocalDate, val currency: String) {

        /** The first day of every period that meets the days asked for. */
        fun periods(): List<LocalDate> =
            generateSequence(startOf(from)) { next(it) }.takeWhile { it <= till }.toList()

        fun endOf(start: LocalDate): LocalDate = next(start).minusDays(1)

        /** The parts a period's chart is drawn by: the days of a week, the weeks of a month, the months of a year. */
        fun parts(start: LocalDate): List<Pair<LocalDate, LocalDate>> {
            val end = endOf(start)
            return generateSequence(start) { part ->
                when (kind) {
                    "Week" -> part.plusDays(1)
                    "Month" -> part.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
                    else -> part.plusMonths(1)
                }
            }.takeWhile { it <= end }.map { part ->
                part to when (kind) {
                    "Week" -> part
                    "Month" -> minOf(part.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)), end)
                    else -> part.with(TemporalAdjusters.lastDayOfMonth())
                }
            }.toList()
        }

        /** What is usually spent in a period: the average of the three periods before [start], by [spent]. */
        fun typical(start: LocalDate, spent: (LocalDate, LocalDate) -> BigDecimal): BigDecimal =
            generateSequence(previous(start)) { previous(it) }.take(TYPICAL_PERIODS)
                .fold(BigDecimal.ZERO) { sum, period -> sum.add(spent(period, endOf(period))) }
                .divide(BigDecimal(TYPICAL_PERIODS), 2, RoundingMode.HALF_UP)

        private fun startOf(day: LocalDate): LocalDate = when (kind) {
            "Week" -> day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            "Month" -> day.withDayOfMonth(1)
            else -> day.withDayOfYear(1)
        }

        private fun next(start: LocalDate): LocalDate = when (kind) {
            "Week" -> start.plusWeeks(1)
            "Month" -> start.plusMonths(1)
            else -> start.plusYears(1)
        }

        private fun previous(start: LocalDate): LocalDate = when (kind) {
            "Week" -> start.minusWeeks(1)
            "Month" -> start.minusMonths(1)
            else -> start.minusYears(1)
        }

        companion object {
            /** The query of [call], or null when a parameter is missing or bad. */
            fun of(call: Call): Query? {
                val kind = call.params["period"]?.takeIf { it in KINDS } ?: return null
                val from = call.params["from"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return null
                val till = call.params["till"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return null
                val currency = call.params["currency"] ?: CURRENCY
                return Query(kind, from, till, currency).takeIf { !till.isBefore(from) && currency == CURRENCY }
            }
        }
    }

    /** A spending category; an operation is in the first whose [words] its title holds, else in [OTHER]. */
    enum class Category(val id: String, val title: String, val color: String, vararg val words: String) {
        MOBILE("mobile", "Mobile and internet", "#3F8AE0", "mobile", "phone", "internet"),
        TRANSPORT("transport", "Transport", "#F5A623", "taxi", "metro", "bus", "transport"),
        FOOD("food", "Groceries and cafes", "#7ED321", "grocer", "supermarket", "market", "cafe", "restaurant"),
        TRANSFERS("transfers", "Transfers", "#9013FE", "transfer"),
        OTHER("other", "Other", "#9B9B9B");
    }

    companion object {
        private const val CURRENCY = "RUB"
        private const val TYPICAL_PERIODS = 3
        private val KINDS = setOf("Week", "Month", "Year")
        private val HUNDRED = BigDecimal(100)

        /** The category of [operation], by the words of its title. */
        fun categoryOf(operation: Wallet.Operation): Category = operation.title.lowercase().let { title ->
            Category.entries.firstOrNull { category -> category.words.any { it in title } } ?: Category.OTHER
        }

        /** The day an operation's ISO-8601 moment falls on here. */
        fun localDate(datetime: String): LocalDate =
            OffsetDateTime.parse(datetime).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()

        private fun date(day: LocalDate) = "${day}T00:00:00Z"

        private fun amount(value: BigDecimal, currency: String) = mapOf("value" to value, "currency" to currency)
    }
}
