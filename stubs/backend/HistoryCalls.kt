/*
 * Replacement for the wallet's operations history (`operation-history` of the money API): the user's operations,
 * newest first, a page at a time, in the form the app's OperationHistory reads.
 */
package backend

import java.time.OffsetDateTime

/**
 * The history of [backend]'s wallet. A page starts at `start_record` (the `next_record` of the page before, the
 * first page without it) and holds `records` operations; `details` adds each operation's description. The incoming
 * transfers waiting for acceptance ([IncomingTransferCalls]) are among them, or alone under the `type` [UNACCEPTED].
 */
class HistoryCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/api/operation-history") { call -> history(call) }
    }

    private fun history(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return Answer.error(401, "invalid_token")
        val start = call.params["start_record"]?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return illegal() }
            ?: 0
        val records = call.params["records"]
            ?.let { it.toIntOrNull()?.takeIf { n -> n in 1..MAX_RECORDS } ?: return illegal() }
            ?: DEFAULT_RECORDS
        val details = call.params["details"] == "true"
        val waiting = backend.incomingTransfers.historyRows()
        val rows = if (call.params["type"]?.split(' ')?.contains(UNACCEPTED) == true) waiting
        else wallet.operations.map { it.datetime to operation(it, details) } + waiting
        val operations = rows.sortedByDescending { OffsetDateTime.parse(it.first) }
        val page = operations.drop(start).take(records).map { it.second }
        val next = (start + records).takeIf { it < operations.size }?.toString()
        return Answer.json(listOfNotNull("operations" to page, next?.let { "next_record" to it }).toMap())
    }

    /** An operation as the API gives it: money in is a deposition, money out a payment, the amount without a sign. */
    private fun operation(operation: Wallet.Operation, details: Boolean): Map<String, Any> {
        val incoming = operation.amount.signum() >= 0
        return listOfNotNull(
            "operation_id" to operation.id,
            "status" to operation.status,
            "datetime" to operation.datetime,
            "title" to operation.title,
            "direction" to if (incoming) "in" else "out",
            "type" to if (incoming) "deposition" else "payment-shop",
            "amount" to operation.amount.abs(),
            "amount_currency" to "RUB",
            if (details) "details" to operation.title else null
        ).toMap()
    }

    private fun illegal() = Answer.error(400, "illegal_params")

    private companion object {
        const val DEFAULT_RECORDS = 30
        const val MAX_RECORDS = 100

        /** The `type` of the history that lists only the incoming transfers waiting for acceptance. */
        const val UNACCEPTED = "incoming-transfers-unaccepted"
    }
}
