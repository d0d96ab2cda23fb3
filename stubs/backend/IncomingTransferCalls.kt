/*
 * Replacement for the wallet's incoming transfers that wait for the user's acceptance: their rows in the operations
 * history (`operation-history`, alone under the `incoming-transfers-unaccepted` type), their details
 * (`wallet/v1/operations/details`, by `historyRecordId`), accepting one (`incoming-transfer-accept`), which puts
 * its amount into the wallet through Wallet.receive, and rejecting one (`incoming-transfer-reject`), which sends it
 * back to its sender.
 */
package backend

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The transfers to [backend]'s wallet that wait for acceptance, each held by the system's limits (so accepted without
 * a protection code) until [HOLD_DAYS] after it was sent.
 */
class IncomingTransferCalls(private val backend: WalletBackend) : Calls {

    /** A transfer of [amount] from [sender] that waits for acceptance since [datetime] (ISO-8601 with its offset). */
    data class Transfer(val id: String, val sender: String, val amount: BigDecimal, val datetime: String) {
        val title: String get() = "Transfer from $sender"
    }

    private val wallet get() = backend.wallet

    /** The waiting transfers. */
    val waiting = CopyOnWriteArrayList<Transfer>()

    override fun register() {
        backend.on("POST", "/api/incoming-transfer-accept") { call -> authorized(call) { accept(call) } }
        backend.on("POST", "/api/incoming-transfer-reject") { call -> authorized(call) { reject(call) } }
    }

    /** The waiting transfers as rows of the operations history (see [HistoryCalls]). */
    fun historyRows(): List<Pair<String, Map<String, Any>>> = waiting.map { transfer ->
        transfer.datetime to mapOf(
            "operation_id" to transfer.id,
            "status" to "in_progress",
            "datetime" to transfer.datetime,
            "title" to transfer.title,
            "direction" to "in",
            "type" to "incoming-transfer",
            "sender" to transfer.sender,
            "amount" to transfer.amount,
            "amount_currency" to "RUB",
            "available_operations" to emptyList<String>()
        )
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    /**
     * The history record of the waiting transfer [id], in the form the app's HistoryRecordIncomingTransfer reads (the
     * details that [HistoryCalls] serves), or null when no transfer [id] waits.
     */
    fun details(id: String): Answer? {
        val transfer = waiting.firstOrNull { it.id == id } ?: return null
        val sent = OffsetDateTime.parse(transfer.datetime)
        val dateTime = sent.toLocalDateTime().toString()
        // The hold ends HOLD_DAYS after the transfer was sent (in UTC, as the app reads it).
        val expiry = sent.plusDays(HOLD_DAYS).atZoneSameInstant(ZoneOffset.UTC).toLocalDateTime().toString()
        return Answer.json(
            mapOf(
                "id" to transfer.id,
                "group" to "transfers",
                "supportIdentifier" to transfer.id,
                "type" to "IncomingTransfer",
                "dateTime" to dateTime,
                "title" to transfer.title,
                "favorite" to false,
                "availableOperations" to emptyList<String>(),
                "status" to "Pending",
                "amount" to mapOf("value" to transfer.amount, "currency" to "RUB"),
                "direction" to "In",
                "sender" to transfer.sender,
                "pendingReason" to mapOf("type" to "HoldBySystemLimits", "expiry" to expiry)
            )
        )
    }

    /** Accepts the waiting transfer `operation_id`: its amount enters the balance, and it no longer waits. */
    private fun accept(call: Call): Answer {
        val transfer = waiting.firstOrNull { it.id == call.params["operation_id"] }
            ?: return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_operation_id"))
        if (!waiting.remove(transfer)) return Answer.json(mapOf("status" to "refused", "error" to "already_accepted"))
        wallet.receive(transfer.title, transfer.amount)
        return Answer.json(mapOf("status" to "success"))
    }

    /** Rejects the waiting transfer `operation_id`: its money goes back to its sender, and it no longer waits. */
    private fun reject(call: Call): Answer {
        val transfer = waiting.firstOrNull { it.id == call.params["operation_id"] }
            ?: return Answer.json(mapOf("status" to "refused", "error" to "illegal_param_operation_id"))
        if (!waiting.remove(transfer)) return Answer.json(mapOf("status" to "refused", "error" to "already_rejected"))
        return Answer.json(mapOf("status" to "success"))
    }

    private companion object {
        /** Days a transfer waits for acceptance; then its money goes back to the sender. */
        const val HOLD_DAYS = 30L
    }
}
