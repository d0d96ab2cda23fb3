/*
 * Replacement for the calls the wallet's home makes besides the account info and the history: the informer's sources
 * (the loyalty part of the profile, the payments that wait for the user's confirmation, the authenticator's sessions
 * that wait for an answer), the top-up widget's (the features of the profile) and the profile header's (the user's
 * name), each in the form the app's DTOs read and computed from the user's wallet.
 */
package backend

import com.google.gson.JsonArray

/**
 * The home's calls on [backend]'s wallet. Every call needs the wallet's access token; an unknown one gets 401, which
 * the app's clients read as a failed call.
 */
class HomeCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("GET", "/api/wallet/v1/profile/info") { call -> authorized(call) { profile(call) } }
        backend.on("GET", "/api/wallet/v1/pending-confirmations") { call ->
            authorized(call) { pendingConfirmations() }
        }
        backend.on("POST", "/api/authenticator/v1/auth/session/list") { call -> authorized(call) { sessions(call) } }
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else Answer.error(401, "invalid_token")

    /**
     * The part of the profile that `fields` names: `loyalty` gives the loyalty program the wallet takes part in (the
     * one chosen at [LoyaltyCalls], if any) and, as the wallet is not suspended, no suspend reason; `profileFeatures`
     * marks a wallet that was never topped up (no money ever came in); `linkedBankCards` lists the cards that
     * [LinkedCardsCalls] keeps linked; `bonuses` the bonus points that [BonusCalls] counts; `userInfo` the user's name,
     * which an anonymous wallet doesn't give.
     */
    private fun profile(call: Call): Answer = when (call.params["fields"]) {
        "loyalty" -> Answer.json(mapOf("loyaltyPrograms" to listOfNotNull(backend.loyalty.current?.let { mapOf("type" to it) })))
        "profileFeatures" -> {
            val neverToppedUp = wallet.operations.none { it.amount.signum() > 0 }
            Answer.json(mapOf("profileFeatures" to listOfNotNull("NoTopUpBalance".takeIf { neverToppedUp })))
        }
        "linkedBankCards" -> backend.linkedCards.list()
        "bonuses" -> backend.bonuses.info()
        "userInfo" -> if (wallet.status == "anonymous") Answer.error(400, "illegal_param_fields") else userInfo()
        else -> Answer.error(400, "illegal_param_fields")
    }

    /** The name of the user of a named or identified wallet, from the personal data that [IdentificationCalls] holds. */
    private fun userInfo(): Answer {
        val person = backend.identification.personalData
        return Answer.json(mapOf("userInfo" to mapOf(
            "firstName" to person["firstName"],
            "middleName" to person["middleName"],
            "lastNameTrimmed" to person["lastName"]?.take(1)?.plus(".")
        )))
    }

    /** The wallet's outgoing operations still in progress, each waiting for the user to confirm it. */
    private fun pendingConfirmations(): Answer = Answer.json(
        mapOf("items" to wallet.operations.filter { it.status == "in_progress" && it.amount.signum() < 0 }.map {
            mapOf(
                "requestId" to it.id,
                "operationName" to it.title,
                "operationAmount" to mapOf("value" to it.amount.abs(), "currency" to "RUB")
            )
        })
    )

    /**
     * The sessions of the asked `sessionTypes` that wait for the user's answer on this device: the sign-ins from other
     * devices that [ConfirmationCalls] keeps unanswered, each answered in the app (`PushApp`, its request id as the
     * process id). None waits for a code shown here to be typed on the other device (`PushCode`).
     */
    private fun sessions(call: Call): Answer {
        val types = call.json.get("sessionTypes") as? JsonArray
        if (types == null || types.isEmpty || types.any { it.asString !in SESSION_TYPES }) {
            return Answer.json(mapOf("error" to mapOf("parameterNames" to listOf("sessionTypes"))), 400)
        }
        val signIns = backend.confirmations.signIns.filterValues { confirmed -> !confirmed }.keys
            .takeIf { types.any { it.asString == "PushApp" } }.orEmpty()
        return Answer.json(mapOf("activeSessions" to signIns.map { mapOf("type" to "PushApp", "authProcessId" to it) }))
    }

    private companion object {
        val SESSION_TYPES = setOf("PushApp", "PushCode")
    }
}
