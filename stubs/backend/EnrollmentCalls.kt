/*
 * Stands in for the wallet's enrollment calls (`wallet/v1/enrollment`): a user whom the sign-in service knows and who
 * has no wallet yet asks for one with the sign-in service's token (the passport token), and then asks for the
 * enrollment's result, the new wallet's account number and its identification status. The app asks for the result
 * only once it holds an id of its instance, which it gets with `instance-id` (`FinesCalls`). A signed-in wallet asks
 * for the same result with its access token, for its identification status.
 *
 * Refusals carry the error types "InvalidToken", "IllegalParameters" and "NotFound"; the app tells apart only
 * "RuleViolation" (with its rule) and "ProcessingRequest".
 */
package backend

/** The enrollment calls of [backend]'s wallet, under a passport token that the server issued. */
class EnrollmentCalls(private val backend: WalletBackend) : Calls {

    private val wallet get() = backend.wallet

    override fun register() {
        backend.on("POST", "/api/wallet/v1/enrollment") { call -> unauthorized(call) ?: enroll(call) }
        backend.on("GET", "/api/wallet/v1/enrollment") { call -> unauthorized(call, Wallet.Token.Kind.ACCESS) ?: enrollment() }
    }

    private fun unauthorized(call: Call, or: Wallet.Token.Kind = Wallet.Token.Kind.PASSPORT): Answer? =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.PASSPORT) || wallet.holds(call.bearer, or)) null else error(401, "InvalidToken")

    /**
     * Creates the wallet for the terms named in `termsAndConditionsType` (the regular ones, or those of a user with no
     * e-mail); a user who has a wallet already breaks the rule WalletAlreadyExist.
     */
    private fun enroll(call: Call): Answer = when {
        call.json.get("termsAndConditionsType")?.asString !in TERMS -> error(400, "IllegalParameters")
        wallet.enroll() -> Answer.json(emptyMap<String, Any>())
        else -> Answer.json(mapOf("error" to mapOf("type" to "RuleViolation", "rule" to "WalletAlreadyExist")), 400)
    }

    /** The wallet that enrollment created: its account number and identification status. */
    private fun enrollment(): Answer = if (wallet.enrolled) {
        Answer.json(
            mapOf(
                "accountNumber" to wallet.account,
                "identificationStatus" to STATUSES[wallet.status],
                "reviewedIdentificationInProgress" to false
            )
        )
    } else {
        error(404, "NotFound")
    }

    private fun error(status: Int, type: String) = Answer.json(mapOf("error" to mapOf("type" to type)), status)

    private companion object {
        val TERMS = setOf("Regular", "NoLinkedEmail")

        /** The identification status that each of the wallet's statuses is shown as. */
        val STATUSES = mapOf("anonymous" to "Anonymous", "named" to "Reviewed", "identified" to "Identified")
    }
}
