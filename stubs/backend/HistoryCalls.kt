/*
 * Replacement for the wallet's operations history (`operation-history` of the money API): the user's operations,
 * newest first, a page at a time, in the form the app's OperationHistory reads, and one operation in that form
 * (`operation-details`); and an operation's details (`wallet/v1/operations/details`), the history record that the
 * details screen reads; and the search of the operations (`operation-search`), those of one kind whose title holds a
 * query.
 */
package backend

import java.time.OffsetDateTime

/**
 * The history of [backend]'s wallet. A page starts at `start_record` (the `next_record` of the page before, the
 * first page without it) and holds `records` operations; `details` adds each operation's description. `type` (kinds
 * apart by spaces: money in, `deposition`, out, `payment`, or the transfers sent, `outgoing-transfers`), `from`, `till`
 * and `category_id` (a spending category of [SpendingCalls]) keep only the operations of those kinds, made from `from`
 * and before `till`, in that category. The details of one operation are asked by its `historyRecordId` (a payment's by
 * its `paymentId`, its operation's id) and say what [FavoriteCalls] holds of it. A payment of the catalogue's showcase
 * carries the label `pattern_` and its pattern id, which `label` asks for, and may be repeated; so may a transfer sent
 * to another wallet or a bank card ([TransferCalls.sent]), with its repeat token. The incoming transfers waiting for
 * acceptance ([IncomingTransferCalls]) are among them when no kind, category or label is asked, or alone under the
 * `type` [UNACCEPTED].
 */
class HistoryCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/api/operation-history") { call -> history(call) }
        backend.on("POST", "/api/operation-details") { call -> operationDetails(call) }
        backend.on("GET", "/api/wallet/v1/operations/details") { call -> details(call) }
        backend.on("POST", "/api/operation-search") { call -> search(call) }
    }

    private fun history(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS) && !backend.accounts.allows(call.bearer, "operation-history")) {
            return Answer.error(401, "invalid_token")
        }
        val start = call.params["start_record"]?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return illegal() }
            ?: 0
        val records = call.params["records"]
            ?.let { it.toIntOrNull()?.takeIf { n -> n in 1..MAX_RECORDS } ?: return illegal() }
            ?: DEFAULT_RECORDS
        val details = call.params["details"] == "true"
        val types = call.params["type"]?.split(' ')?.filter { it.isNotEmpty() }
        val from = call.params["from"]?.let { moment(it) ?: return illegal() }
        val till = call.params["till"]?.let { moment(it) ?: return illegal() }
        val category = call.params["category_id"]
        val label = call.params["label"]
        val waiting = backend.incomingTransfers.historyRows()
        val rows = if (types?.contains(UNACCEPTED) == true) waiting else wallet.operations
            .filter { operation ->
                val moment = OffsetDateTime.parse(operation.datetime)
                (types == null || kindsOf(operation).any { it in types }) &&
                    (from == null || !moment.isBefore(from)) && (till == null || moment.isBefore(till)) &&
                    (category == null || SpendingCalls.categoryOf(operation).id == category) &&
                    (label == null || labelOf(operation) == label)
            }
            .map { it.datetime to operation(it, details) } +
            if (types == null && category == null && label == null) waiting else emptyList()
        val operations = rows.sortedByDescending { OffsetDateTime.parse(it.first) }
        val page = operations.drop(start).take(records).map { it.second }
        val next = (start + records).takeIf { it < operations.size }?.toString()
        return Answer.json(listOfNotNull("operations" to page, next?.let { "next_record" to it }).toMap())
    }

    /** The kinds of [operation] that the history's `type` asks for: money in or out, and a transfer sent. */
    private fun kindsOf(operation: Wallet.Operation): List<String> = when {
        operation.amount.signum() >= 0 -> listOf("deposition")
        backend.transfers.sent(operation.id) != null -> listOf("payment", "outgoing-transfers")
        else -> listOf("payment")
    }

    /**
     * An operation as the API gives it: money in is a deposition, money out a transfer sent (one through SBP marked so)
     * or a payment to a shop, the amount without a sign; a payment of the catalogue and a transfer to another wallet or
     * a card may be repeated.
     */
    private fun operation(operation: Wallet.Operation, details: Boolean): Map<String, Any> {
        val incoming = operation.amount.signum() >= 0
        val sent = backend.transfers.sent(operation.id)
        val repeatable = backend.catalog.parametersOf(operation.id) != null || sent?.repeatToken != null
        return listOfNotNull(
            "operation_id" to operation.id,
            "status" to operation.status,
            "datetime" to operation.datetime,
            "title" to operation.title,
            sent?.patternId?.let { "pattern_id" to it },
            "direction" to if (incoming) "in" else "out",
            "type" to typeOf(operation, sent),
            sent?.sbp?.let { "is_sbp_operation" to true },
            "amount" to operation.amount.abs(),
            "amount_currency" to "RUB",
            labelOf(operation)?.let { "label" to it },
            "available_operations" to listOfNotNull("repeat".takeIf { repeatable }),
            if (details) "details" to operation.title else null
        ).toMap()
    }

    /** The type of [operation] in the history: money in is a deposition, a transfer [sent] an outgoing transfer. */
    private fun typeOf(operation: Wallet.Operation, sent: TransferCalls.Sent?): String = when {
        operation.amount.signum() >= 0 -> "deposition"
        sent != null -> "outgoing-transfer"
        else -> "payment-shop"
    }

    /** The operation `operation_id` with its details, as the history gives it; an unknown one is an illegal parameter. */
    private fun operationDetails(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return Answer.error(401, "invalid_token")
        val operation = wallet.operations.firstOrNull { it.id == call.params["operation_id"] }
            ?: return Answer.json(mapOf("error" to "illegal_param_operation_id"))
        return Answer.json(operation(operation, true))
    }

    /** The label of a payment of the catalogue's showcase: `pattern_` and the showcase's pattern id. */
    private fun labelOf(operation: Wallet.Operation): String? =
        backend.catalog.parametersOf(operation.id)?.get(CatalogCalls.PATTERN)?.let { "pattern_$it" }

    /**
     * The history record of the operation named by `historyRecordId`: money in is a deposition, money out a payment or
     * a transfer sent to a wallet or a card (with its recipient and its repeat token) or through SBP (with its
     * recipient's number, name and bank, and its SBP operation number), each with its
     * amount, status and the id support asks for. Errors come in the wallet API's form.
     */
    private fun details(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return walletError(401, "InvalidToken")
        // A payment's or a transfer's id is that of its operation.
        val id = call.params["historyRecordId"] ?: call.params["paymentId"] ?: call.params["transferHistoryId"]
            ?: return walletError(400, "IllegalParameters", "historyRecordId")
        backend.incomingTransfers.details(id)?.let { return it }
        val operation = wallet.operations.firstOrNull { it.id == id } ?: return walletError(404, "NotFound")
        val incoming = operation.amount.signum() >= 0
        val sent = backend.transfers.sent(operation.id)?.takeIf { it.recipient != null || it.sbp != null }
        val amount = mapOf("value" to operation.amount.abs(), "currency" to "RUB")
        return Answer.json(listOfNotNull(
            "id" to operation.id,
            "type" to when {
                incoming -> "Deposition"; sent?.sbp != null -> "SbpOutgoingTransfer"; sent != null -> "OutgoingTransfer"
                else -> "Payment"
            },
            "group" to typeOf(operation, sent),
            "supportIdentifier" to operation.id,
            "dateTime" to operation.datetime,
            "title" to operation.title,
            "status" to if (operation.status == "success") "Succeeded" else "Pending",
            "amount" to amount,
            "direction" to if (incoming) "In" else "Out",
            if (incoming || sent != null) null else "bonuses" to emptyList<Any>(),
            sent?.let { "amountDue" to amount },
            sent?.recipient?.let { "recipient" to it },
            sent?.repeatToken?.let { "repeatToken" to it }
        ).toMap() + sent?.sbp.orEmpty() + backend.favorites.recordOf(operation.id))
    }

    /**
     * The operations of the kind `type` (money in, `deposition`, or out, `payment`) whose title holds `query`, newest
     * first, at most `records` of them.
     */
    private fun search(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return Answer.error(401, "invalid_token")
        val query = call.params["query"]?.trim()?.takeIf { it.isNotEmpty() } ?: return illegal()
        val records = call.params["records"]?.toIntOrNull()?.takeIf { it in 1..MAX_RECORDS } ?: return illegal()
        val type = call.params["type"]?.takeIf { it == "deposition" || it == "payment" } ?: return illegal()
        val found = wallet.operations
            .filter { (if (it.amount.signum() >= 0) "deposition" else "payment") == type }
            .filter { it.title.contains(query, ignoreCase = true) }
            .sortedByDescending { OffsetDateTime.parse(it.datetime) }
        return Answer.json(mapOf("operations" to found.take(records).map { operation(it, false) }))
    }

    private fun moment(value: String): OffsetDateTime? = runCatching { OffsetDateTime.parse(value) }.getOrNull()

    private fun illegal() = Answer.error(400, "illegal_params")

    private companion object {
        const val DEFAULT_RECORDS = 30
        const val MAX_RECORDS = 100

        /** The `type` of the history that lists only the incoming transfers waiting for acceptance. */
        const val UNACCEPTED = "incoming-transfers-unaccepted"
    }
}

/** An error in the wallet API's form: `{"error": {"type": type, "parameterNames": [...]}}`. */
internal fun walletError(status: Int, type: String, vararg parameters: String) =
    Answer.json(mapOf("error" to mapOf("type" to type, "parameterNames" to parameters.toList())), status)
