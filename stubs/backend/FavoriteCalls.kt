/*
 * Replacement for the wallet's favourites (`wallet/v1/favorites` of the money API): the payments the user saved from
 * the history, listed a page at a time, each renamed and moved as the user likes, and the way to repeat one or a catalogue's
 * payment of the history (`payments/v4/repeat-payment-options`), which gives the payment's parameters back to the payment
 * process of CatalogCalls; and the autopayments by date made from a payment of the history (`wallet/v1/velviren`).
 */
package backend

import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The favourites and the autopayments of [backend]'s wallet, made from the operations that [catalog]'s payments made
 * (the ones whose payment parameters it keeps), in the order made.
 */
class FavoriteCalls(private val backend: WalletBackend, private val catalog: CatalogCalls) : Calls {

    /**
     * A saved payment: its [id], the [operationId] it was saved from, its [title] and [subtitle] as listed, the
     * [repeatToken] that repeats it and the payment [parameters] a repeat pays with.
     */
    data class Favorite(
        val id: String,
        val operationId: String,
        val title: String,
        val subtitle: String,
        val repeatToken: String,
        val parameters: Map<String, String>
    )

    /** The favourites in the order saved. */
    val favorites = CopyOnWriteArrayList<Favorite>()

    /**
     * An autopayment by date: its [id], the [operationId] it repeats, its [title] and showcase ([scid]), the [amount]
     * in roubles paid on the [processDay] of each month, and whether it may pay from the linked cards.
     */
    data class AutoPayment(
        val id: String,
        val operationId: String,
        val title: String,
        val scid: String?,
        val amount: BigDecimal,
        val processDay: Int,
        val linkedCards: Boolean
    )

    /** The autopayments in the order made. */
    val autoPayments = CopyOnWriteArrayList<AutoPayment>()

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("GET", "/api/wallet/v1/favorites") { call -> authorized(call, "favourite-list") { list(call) } }
        backend.on("POST", "/api/wallet/v1/favorites") { call -> authorized(call) { save(call) } }
        backend.on("PUT", "/api/wallet/v1/favorites/{id}/title") { call -> authorized(call) { rename(call) } }
        backend.on("PUT", "/api/wallet/v1/favorites/{id}/index") { call -> authorized(call) { move(call) } }
        backend.on("GET", "/api/payments/v4/repeat-payment-options") { call -> authorized(call) { repeat(call) } }
        backend.on("GET", "/api/wallet/v1/velviren") { call -> authorized(call) { autoPaymentList(call) } }
        backend.on("POST", "/api/wallet/v1/velviren/pre-approved") { call ->
            authorized(call) { createAutoPayment(call) }
        }
    }

    /**
     * What the history record of the operation [operationId] says of its favourite: whether it is one, its id, and
     * "Favorites" and "Velviren" (autopayments) among the operations available when the catalogue's payment made it.
     */
    fun recordOf(operationId: String): Map<String, Any?> {
        val favorite = favorites.firstOrNull { it.operationId == operationId }
        val available = if (catalog.parametersOf(operationId) != null) listOf("Favorites", "Velviren") else emptyList()
        return mapOf("favorite" to (favorite != null), "favoriteId" to favorite?.id, "availableOperations" to available)
    }

    /** Answers a call with an access token, or with an aux token of [scope] (the favourites widget lists with one). */
    private fun authorized(call: Call, scope: String? = null, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS) || scope != null && backend.accounts.allows(call.bearer, scope)) {
            answer()
        } else {
            walletError(401, "InvalidToken")
        }

    /** A page of the favourites from the cursor `after` (the position of the first), `limit` of them at most. */
    private fun list(call: Call): Answer {
        val start = call.params["after"]
            ?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return walletError(400, "IllegalParameters", "after") }
            ?: 0
        val limit = call.params["limit"]
            ?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: return walletError(400, "IllegalParameters", "limit") }
            ?: PAGE
        val page = favorites.drop(start).take(limit).map(::item)
        val next = (start + limit).takeIf { it < favorites.size }?.toString()
        return Answer.json(listOfNotNull("items" to page, next?.let { "after" to it }).toMap())
    }

    /**
     * Saves the operation of the history named by the body's `value` (its `type` being `HistoryId`) as a favourite,
     * or gives the one saved before; an operation that no payment of the catalogue made can't be repeated and is
     * refused.
     */
    private fun save(call: Call): Answer {
        if (call.json.get("type")?.asString != "HistoryId") return walletError(400, "IllegalParameters", "type")
        val operationId = call.json.get("value")?.asString
        val operation = wallet.operations.firstOrNull { it.id == operationId }
        val parameters = operation?.let { catalog.parametersOf(it.id) }
            ?: return walletError(400, "IllegalParameters", "value")
        val favorite = synchronized(favorites) {
            favorites.firstOrNull { it.operationId == operation.id } ?: Favorite(
                UUID.randomUUID().toString(), operation.id, operation.title, amount(operation.amount.abs()),
                UUID.randomUUID().toString(), parameters
            ).also { favorites += it }
        }
        return Answer.json(item(favorite))
    }

    /** Gives the favourite of the path's id the body's `title` (not blank). */
    private fun rename(call: Call): Answer {
        val id = call.path.split('/')[5]
        val title = call.json.get("title")?.asString?.trim()?.takeIf { it.isNotEmpty() }
            ?: return walletError(400, "IllegalParameters", "title")
        val favorite = synchronized(favorites) {
            val index = favorites.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: return walletError(404, "NotFound")
            favorites[index].copy(title = title).also { favorites[index] = it }
        }
        return Answer.json(item(favorite))
    }

    /** Moves the favourite of the path's id to the body's one-based `index` in the list. */
    private fun move(call: Call): Answer {
        val id = call.path.split('/')[5]
        synchronized(favorites) {
            val favorite = favorites.firstOrNull { it.id == id } ?: return walletError(404, "NotFound")
            val index = call.json.get("index")?.asInt?.takeIf { it in 1..favorites.size }
                ?: return walletError(400, "IllegalParameters", "index")
            favorites.remove(favorite)
            favorites.add(index - 1, favorite)
        }
        return Answer.json(emptyMap<String, Any>())
    }

    /**
     * The ways to repeat the favourite of the query's `repeatToken`, or the catalogue's payment of the history record
     * `historyRecordId`: with its payment parameters, as saved.
     */
    private fun repeat(call: Call): Answer {
        val parameters = favorites.firstOrNull { it.repeatToken == call.params["repeatToken"] }?.parameters
            ?: call.params["historyRecordId"]?.let(catalog::parametersOf)
            ?: return walletError(400, "IllegalParameters", "repeatToken")
        return Answer.json(
            mapOf(
                "items" to listOf(mapOf("type" to "PaymentParameters", "amountEditable" to false)),
                "paymentParameters" to parameters
            )
        )
    }

    /**
     * The autopayments, those made from the history record `historyRecordId` when it is asked: all of them are paid
     * on a day of the month (pre-approved), none on a balance threshold.
     */
    private fun autoPaymentList(call: Call): Answer {
        val operationId = call.params["historyRecordId"]
        val listed = autoPayments.filter { operationId == null || it.operationId == operationId }.map { autoPayment ->
            mapOf(
                "id" to autoPayment.id,
                "scid" to autoPayment.scid,
                "elsaRoEnabled" to autoPayment.linkedCards,
                "amount" to mapOf("value" to autoPayment.amount.setScale(2).toPlainString(), "currency" to "RUB"),
                "categoryIds" to emptyList<String>(),
                "initialHistoryRecordId" to autoPayment.operationId,
                "title" to autoPayment.title,
                "nextProcessDate" to nextDate(autoPayment.processDay).toString(),
                "processDay" to autoPayment.processDay
            )
        }
        return Answer.json(mapOf("preApprovedVelviren" to listed, "thresholdVelviren" to emptyList<Any>()))
    }

    /**
     * Makes an autopayment of the body's `amount` (roubles) on its `processDay` (1 to 31) of each month, repeating
     * the payment of the history record `historyRecordId`, which a payment of the catalogue must have made.
     */
    private fun createAutoPayment(call: Call): Answer {
        val body = call.json
        val operation = wallet.operations.firstOrNull { it.id == body.get("historyRecordId")?.asString }
            ?.takeIf { catalog.parametersOf(it.id) != null }
            ?: return walletError(400, "IllegalParameters", "historyRecordId")
        val day = body.get("processDay")?.asInt?.takeIf { it in 1..31 }
            ?: return walletError(400, "IllegalParameters", "processDay")
        val amount = body.getAsJsonObject("amount")
            ?.takeIf { it.get("currency")?.asString == "RUB" }
            ?.get("value")?.asString?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
            ?: return walletError(400, "IllegalParameters", "amount")
        val autoPayment = AutoPayment(
            UUID.randomUUID().toString(), operation.id, operation.title,
            catalog.parametersOf(operation.id)?.get(CatalogCalls.PATTERN), amount, day,
            body.get("elsaRoEnabled")?.asBoolean ?: false
        )
        autoPayments += autoPayment
        return Answer.json(mapOf("autopaymentId" to autoPayment.id))
    }

    /** The next date, from today on, that falls on [day] of its month (the month's last day for a shorter month). */
    private fun nextDate(day: Int): LocalDate {
        val today = LocalDate.now()
        val thisMonth = today.withDayOfMonth(minOf(day, today.lengthOfMonth()))
        if (!thisMonth.isBefore(today)) return thisMonth
        val next = today.plusMonths(1)
        return next.withDayOfMonth(minOf(day, next.lengthOfMonth()))
    }

    /** A favourite as the list gives it: a payment, with the showcase it was paid through. */
    private fun item(favorite: Favorite) = mapOf(
        "type" to "Payment",
        "id" to favorite.id,
        "title" to favorite.title,
        "subtitle" to favorite.subtitle,
        "repeatToken" to favorite.repeatToken,
        "scid" to favorite.parameters[CatalogCalls.PATTERN]
    )

    private fun amount(value: BigDecimal) = "${value.setScale(2).toPlainString()} ₽"

    private companion object {
        /** The favourites of a page when the app asks for no number. */
        const val PAGE = 20
    }
}
