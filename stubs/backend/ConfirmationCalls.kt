/*
 * Replacement for the authenticator's confirmation of an operation that waits for the user
 * (`authenticator/v1/operations/confirm`): the payment confirmed is made from the user's wallet.
 */
package backend

/**
 * The confirmations on [backend]'s wallet. The waiting operations are the wallet's outgoing ones still in progress
 * (the ones [HomeCalls] lists); confirming one pays it from the balance, and it waits no more.
 */
class ConfirmationCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/api/authenticator/v1/operations/confirm") { call -> confirm(call) }
    }

    /**
     * Confirms the waiting operation whose id is the body's `requestId`: the payment is made through [Wallet.pay] and
     * the waiting operation leaves the history, its payment standing there instead. An unknown token, an unknown
     * request or a balance short of the amount gets the error answer, and the operation keeps waiting.
     */
    private fun confirm(call: Call): Answer {
        if (!wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) return Answer.json(mapOf("error" to "InvalidToken"), 401)
        val requestId = call.json.get("requestId")?.takeIf { it.isJsonPrimitive }?.asString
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
