/*
 * Stands in for the Faster Payments System (SBP) as the wallet's servers reach it for a transfer by phone number: a
 * session's request id (`transfers/v1/sbp/request-id`), the default bank of the recipient's phone number
 * (`transfers/v1/sbp/default-bank`), one of the banks that Me2MeCalls lists as taking part in SBP, and the bank
 * that the user confirmed for a transfer (`transfers/v1/sbp/recipient-confirm`) with the name it holds for the number.
 * The transfer itself goes through TransferCalls' `transfers/v1` with an `Sbp` recipient. The app's remote
 * configuration (`remote-config/v1/wallet-indie`) is what turns SBP on for the user in the app.
 */
package backend

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

/**
 * The SBP sessions of [backend]'s user, under the wallet's access token. A session (its request id) looks up one
 * phone number, and the transfer made with the session's id goes to that number.
 */
class SbpCalls(private val backend: WalletBackend) : Calls {

    /** The default bank of each phone number (digits) whose holder chose one. */
    private val defaultBanks = mapOf("79123456789" to "100000000022", "79035550011" to "100000000011")

    /** The masked names of the holders of each phone number (digits) at the banks (by id) that keep their accounts. */
    private val holders = mapOf(
        "79123456789" to mapOf("100000000022" to "Ivan Petrovich S.", "100000000033" to "Ivan Petrovich S."),
        "79035550011" to mapOf("100000000011" to "Anna Sergeevna K.")
    )

    /** The sessions by their request id: the phone number each looked up, empty until it does. */
    private val sessions: MutableMap<String, String> = ConcurrentHashMap()

    /** The bank that the app confirmed for a transfer, by the request id of the session it confirmed it in. */
    val recipientBanks: MutableMap<String, Me2MeCalls.Bank> = ConcurrentHashMap()

    /** The codes sent by SMS to confirm the wallet as the default bank, by the session's request id. */
    val sent: MutableMap<String, String> = ConcurrentHashMap()

    /** Whether the user chose the wallet as the default bank for incoming transfers. */
    @Volatile
    var isDefaultBank = false
        private set

    /**
     * The oldest version of the app (`X.Y.Z`) that the servers still serve, and the package whose store page has it;
     * while a version is set, the remote configuration requires the update.
     */
    @Volatile
    var requiredVersion: String? = null

    @Volatile
    var updatePackage = ""

    override fun register() {
        backend.on("GET", "/api/remote-config/v1/wallet-indie") { call -> remoteConfig(call) }
        backend.on("POST", "/api/transfers/v1/sbp/request-id") { call -> authorized(call) { requestId() } }
        backend.on("POST", "/api/transfers/v1/sbp/default-bank") { call -> authorized(call) { defaultBank(call.json) } }
        backend.on("POST", "/api/transfers/v1/sbp/recipient-confirm") { call -> authorized(call) { confirmRecipient(call.json) } }
        backend.on("POST", "/api/sbp/v1/request-id") { call -> authorized(call) { requestId() } }
        backend.on("POST", "/api/sbp/v1/set-default-bank") { call -> authorized(call) { setDefaultBank(call.json) } }
        backend.on("POST", "/api/sbp/v1/set-default-bank-confirm") { call -> authorized(call) { confirmDefaultBank(call.json) } }
    }

    /**
     * The title in the history of a transfer to the phone number that the session [requestId] looked up; null for an
     * unknown session or one that looked up no number.
     */
    fun transferTitle(requestId: String?): String? {
        val phone = requestId?.let(sessions::get)?.takeIf { it.isNotEmpty() } ?: return null
        return "Transfer by phone +${phone[0]} ${phone.substring(1, 4)} ${phone.substring(4, 7)}-" +
            "${phone.substring(7, 9)}-${phone.substring(9)}"
    }

    /**
     * What the history's details of an SBP transfer made in the session [requestId] say of its recipient: the phone
     * number the session looked up, the name that the bank confirmed for the transfer holds for it, and that bank.
     */
    fun transferRecipient(requestId: String): Map<String, Any?> {
        val phone = sessions[requestId].orEmpty()
        val bank = recipientBanks[requestId]
        return mapOf(
            "recipientPhoneNumber" to "+$phone",
            "recipientName" to bank?.let { holders[phone]?.get(it.id) },
            "recipientBank" to bank?.name
        )
    }

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer() else error(401, "InvalidToken")

    /**
     * The app's remote configuration: SBP is on for a signed-in user whose account is not anonymous, with the length
     * of the codes that confirm the default bank; the multi-currency packages for any signed-in user; the marketplace's
     * tab is on; the identification through the public services portal, when the servers offer it (`EsiaCalls`), for
     * a signed-in user whose account is anonymous; the login with social accounts (VK ID) is available; and, while
     * [requiredVersion] is set, the update that an older app must install before it goes on.
     */
    private fun remoteConfig(call: Call): Answer {
        val signedIn = backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)
        val sbp = signedIn && backend.wallet.status != "anonymous"
        return Answer.json(mapOf(
            "features" to mapOf("multicurrency" to signedIn),
            "applicationConfig" to mapOf(
                "isSbpEnabled" to sbp, "sbpDefaultBankCodeLength" to CODE_LENGTH,
                "welradexEsia" to mapOf("enabled" to (signedIn && backend.esia.offered && backend.wallet.status == "anonymous")),
                "identificationAfterRegistration" to mapOf("zaltaFenEnabled" to false, "socialAuthAvailable" to true),
                "shopping" to mapOf(
                    "featureEnabled" to true, "shopsLegoFeatureEnabled" to false,
                    "shoppingFeature" to mapOf("enabled" to true), "shopsLegoFeature" to mapOf("enabled" to false)
                )
            ) + requiredVersion?.let { version -> mapOf("appUpdate" to appUpdate(version)) }.orEmpty()
        ))
    }

    /** The update required of an app older than [version]: its screen's texts and the package to install; none recommended. */
    private fun appUpdate(version: String): Map<String, Any> = mapOf(
        "requiredVersion" to version, "requiredTitle" to "Time to update",
        "requiredSubtitle" to "This version of the app is no longer supported. Install version $version or later to go on.",
        "requiredFeatures" to emptyList<String>(), "recommendedVersion" to "", "recommendedTitle" to "",
        "recommendedSubtitle" to "", "recommendedFeatures" to emptyList<String>(), "recommendedDisplayFrequency" to 0,
        "updatePackageName" to updatePackage
    )

    /** Sends the code that confirms the wallet as the default bank, unless it is already. */
    private fun setDefaultBank(request: JsonObject): Answer {
        val id = request.get("requestId")?.asString
        return when {
            id == null || id !in sessions -> error(400, "RuleViolation", rule = "SbpRequestIdNotFound")
            isDefaultBank -> error(400, "RuleViolation", rule = "AlreadySet")
            else -> {
                sent[id] = (1..CODE_LENGTH).joinToString("") { Random.nextInt(10).toString() }
                Answer.json(emptyMap<String, Any>())
            }
        }
    }

    /** Makes the wallet the default bank when the request's code is the one sent for its session. */
    private fun confirmDefaultBank(request: JsonObject): Answer {
        val code = request.get("requestId")?.asString?.let(sent::get) ?: return error(400, "RuleViolation", rule = "SbpRequestIdNotFound")
        if (request.get("code")?.asString != code) return error(400, "RuleViolation", rule = "WrongConfirmationCode")
        isDefaultBank = true
        return Answer.json(emptyMap<String, Any>())
    }

    private fun requestId(): Answer {
        val id = UUID.randomUUID().toString()
        sessions[id] = ""
        return Answer.json(mapOf("requestId" to id))
    }

    /** The default bank of the request's phone number (none for a number that has none), kept as the session's. */
    private fun defaultBank(request: JsonObject): Answer {
        val id = request.get("requestId")?.asString
        if (id == null || id !in sessions) return error(400, "RuleViolation", rule = "SbpRequestIdNotFound")
        val phone = request.get("phone")?.asString?.takeIf { it.length == 11 && it.startsWith("7") && it.all(Char::isDigit) }
            ?: return error(400, "IllegalParameters", parameter = "phone")
        sessions[id] = phone
        return Answer.json(mapOf("bankId" to defaultBanks[phone]))
    }

    /**
     * Keeps the request's bank, one that takes transfers by phone number (`C2CPush`), as the bank confirmed in the
     * session; the recipient is available there under the masked name that bank holds for the session's number, and
     * not found at a bank that holds no account for it.
     */
    private fun confirmRecipient(request: JsonObject): Answer {
        val id = request.get("requestId")?.asString
        if (id == null || id !in sessions) return error(400, "RuleViolation", rule = "SbpRequestIdNotFound")
        val bank = backend.me2me.banks.firstOrNull { it.id == request.get("bankId")?.asString && "C2CPush" in it.scenarios }
            ?: return error(400, "IllegalParameters", parameter = "bankId")
        val name = holders[sessions[id]]?.get(bank.id) ?: return error(400, "RuleViolation", rule = "RecipientNotFound")
        recipientBanks[id] = bank
        return Answer.json(mapOf("status" to "Available", "maskedName" to name))
    }

    private companion object {
        /** The number of digits of a code sent by SMS. */
        const val CODE_LENGTH = 6
    }

    /** An error in the API's form: `{"error": {"type": …, "rule": …, "parameterNames": […]}}`. */
    private fun error(status: Int, type: String, rule: String? = null, parameter: String? = null): Answer = Answer.json(
        mapOf("error" to listOfNotNull("type" to type, rule?.let { "rule" to it }, parameter?.let { "parameterNames" to listOf(it) }).toMap()),
        status
    )
}
