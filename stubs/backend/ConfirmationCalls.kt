/*
 * Replacement for the authenticator's confirmation of an operation that waits for the user
 * (`authenticator/v1/operations/confirm`): a payment confirmed is made from the user's wallet, a sign-in from another
 * device confirmed is let in.
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The confirmations on [backend]'s wallet. The waiting operations are the wallet's outgoing ones still in progress
 * (the ones [HomeCalls] lists), and the sign-ins to the wallet from other devices ([signIns]); confirming a payment
 * pays it from the balance, and it waits no more.
 */
class ConfirmationCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    /** The sign-ins from other devices by their request id, each true once the user confirmed it. */
    val signIns = ConcurrentHashMap<String, Boolean>()

    /** A sign-in to the wallet from another device, which waits for the user's confirmation: its request id. */
    fun requestSignIn(): String = UUID.randomUUID().toString().also { signIns[it] = false }

    override fun register() {
        backend.on("POST", "/api/authenticator/v1/operations/confirm") { call -> confirm(call) }
    }

    /**
     * Confirms the waiting sign-in or operation whose id is the body's `requestId`: a sign-in is let in; for an
     * operation the payment is made through [Wallet.pay] and the waiting operation leaves the history, its payment
     * standing there instead. An unknown token, an unknown request or a balance short of the amount gets the error
     * answer, and the request keeps waiting.
     */
    private fun confirm(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return Answer.json(mapOf("error" to "InvalidToken"), 401)
        val requestId = call.json.get("requestId")?.takeIf { it.isJsonPrimitive }?.asString
        if (requestId != null && signIns.replace(requestId, false, true)) return Answer.json(emptyMap<String, Any>())
        synchronized(wallet) {
            val waiting = wallet.operations.firstOrNull {
                it.id == requestId && it.status == "in_progress" && it.amount.signum() < 0
            } ?: return Answer.json(mapOf("error" to "IllegalParameter", "parameterName" to "requestId"))
            wallet.pay(waiting.title, waiting.amount.abs()) ?: return Answer.json(mapOf("error" to "TechnicalError"))
            wallet.operations.remove(waiting)
        }
        return Answer.json(emptyMap<String, Any>())
    }
}
