/*
 * Stands in for the money API's SBP participants (`api/transfers/v1/sbp/v2/participants`), the banks that take part
 * in a scenario of the Faster Payments System, and for the other banks that answer the wallet's Me2Me pull: a
 * transfer from the user's own account in one of those banks into the wallet, which the transfers API makes; and for
 * those banks' pulls the other way, from the wallet to the user's account there, which the user accepts in the app
 * (`wallet/v1/confirm-operation`).
 */
package backend

import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The SBP banks that [backend]'s wallet knows, under the wallet's access token, and the pulls from the user's accounts
 * in them: a pull asked of a bank is pending until the wallet asks for its state again, when the bank has sent the
 * money and it comes into the wallet ([Wallet.receive]); and the banks' requests to pull money from the wallet, each
 * waiting for the user's acceptance, when the money leaves the wallet ([Wallet.pay]).
 */
class Me2MeCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The banks, each with the scenarios (as the API names them) it takes part in. */
    val banks = listOf(
        Bank("100000000011", "North Bank", setOf("C2CPush", "Me2MePush", "Me2MePull")),
        Bank("100000000022", "River Bank", setOf("C2CPush", "Me2MePull")),
        Bank("100000000033", "Harbour Bank", setOf("C2CPush"))
    )

    /** The user's agreements that a bank pulls money from the wallet (`Granted` or `Revoked`), by the bank's id. */
    val agreements = ConcurrentHashMap<String, String>()

    /** The pulls asked of the banks, by the transfer's token. */
    private val pulls = ConcurrentHashMap<String, Pull>()

    /** The banks' requests to pull money from the wallet that wait for the user's acceptance, by request id. */
    private val requests = ConcurrentHashMap<String, Pull>()

    override fun register() {
        backend.on("GET", "/api/transfers/v1/sbp/v2/participants") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) participants(call) else error(401, "InvalidToken")
        }
        backend.on("POST", "/api/transfers/v1/sbp/me2me/agreements") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) agreement(call) else error(401, "InvalidToken")
        }
        backend.on("GET", "/api/transfers/v1/sbp/me2me/agreements") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) agreements() else error(401, "InvalidToken")
        }
        backend.on("POST", "/api/wallet/v1/confirm-operation") { call ->
            if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) accept(call)
            else Answer.json(mapOf("error" to "InvalidToken"), 401)
        }
    }

    /** The banks that take part in the query's `scenario` (a role of it: `Sender` or `Receiver`). */
    private fun participants(call: Call): Answer {
        val scenario = call.params["scenario"] ?: return illegal("scenario")
        if (call.params["role"] !in setOf("Sender", "Receiver")) return illegal("role")
        val items = banks.filter { scenario in it.scenarios }.map { mapOf("bankId" to it.id, "bankName" to it.name) }
        return Answer.json(mapOf("items" to items))
    }

    /**
     * Grants or revokes the request's bank (one that pushes money to the user's own accounts) the user's agreement to
     * pull money from the wallet, and answers the agreement as it now stands.
     */
    private fun agreement(call: Call): Answer {
        val bank = banks.firstOrNull { it.id == call.json.get("bankId")?.asString && "Me2MePush" in it.scenarios }
            ?: return illegal("bankId")
        val state = call.json.get("state")?.asString?.takeIf { it == "Granted" || it == "Revoked" } ?: return illegal("state")
        agreements[bank.id] = state
        return Answer.json(mapOf("agreement" to mapOf("bankId" to bank.id, "state" to state)))
    }

    /** The user's agreements, each with its bank's id and state. */
    private fun agreements(): Answer =
        Answer.json(mapOf("items" to agreements.map { (bankId, state) -> mapOf("bankId" to bankId, "state" to state) }))

    /**
     * The request of the bank of [bankId] (one that pushes money to the user's own accounts) to pull [amount] from the
     * wallet into the user's account there, which waits for the user's acceptance: the data of the push that asks the
     * app for it, as the push service hands it to the app.
     */
    fun requestPull(bankId: String, amount: BigDecimal): Map<String, String> {
        val bank = banks.first { it.id == bankId && "Me2MePush" in it.scenarios }
        val requestId = UUID.randomUUID().toString()
        requests[requestId] = Pull(bank, amount)
        return mapOf(
            "type" to "69", "account" to wallet.account, "request_id" to requestId,
            "sbp_operation_sum" to amount.toPlainString(), "sbp_operation_currency" to "RUB",
            "sbp_recipient_bank_id" to bank.id, "sbp_recipient_bank" to bank.name, "token_required" to "main"
        )
    }

    /**
     * Accepts the waiting request whose id is the body's `requestId`: its amount leaves the wallet for the user's account
     * in its bank, and it waits no more. An unknown or accepted request, or a balance short of the amount, gets the
     * error answer, and the request keeps waiting.
     */
    private fun accept(call: Call): Answer {
        val requestId = call.json.get("requestId")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
        val refused = Answer.json(mapOf("error" to "TechnicalError"), 400)
        val pull = requests.remove(requestId) ?: return refused
        pull.operation = wallet.pay("Transfer to your account in ${pull.bank.name}", pull.amount)
            ?: return refused.also { requests[requestId] = pull }
        return Answer.json(emptyMap<String, Any>())
    }

    /** The bank of [id] that the wallet can pull money from, or null. */
    fun pullingBank(id: String?): Bank? = banks.firstOrNull { it.id == id && "Me2MePull" in it.scenarios }

    /**
     * The state of the pull of [amount] from [bank] under [token]: asked of the bank the first time (null: pending),
     * and the wallet's operation once the bank has sent the money, from the next time on.
     */
    fun pull(token: String, bank: Bank, amount: BigDecimal): Wallet.Operation? {
        val pull = pulls.putIfAbsent(token, Pull(bank, amount)) ?: return null
        return synchronized(pull) {
            pull.operation ?: wallet.receive("Transfer from your account in ${pull.bank.name}", pull.amount)
                .also { pull.operation = it }
        }
    }

    private fun illegal(parameter: String) =
        error(400, "IllegalParameters", mapOf("parameterNames" to listOf(parameter)))

    /** An error in the transfers API's form: `{"error": {"type": …, …}}`. */
    private fun error(status: Int, type: String, more: Map<String, Any> = emptyMap()) =
        Answer.json(mapOf("error" to mapOf("type" to type) + more), status)

    /** A bank of the Faster Payments System: its SBP [id], [name] and the [scenarios] it takes part in. */
    data class Bank(val id: String, val name: String, val scenarios: Set<String>)

    /** A pull of [amount] from [bank] (or by it); [operation] is its entry in the history once the money moved. */
    private class Pull(val bank: Bank, val amount: BigDecimal) {
        var operation: Wallet.Operation? = null
    }
}
