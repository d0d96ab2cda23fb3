/*
 * Stands in for the authenticator service of the second factor (`api/authenticator/v1`), which the two-factor SDK
 * (TwoFaSdk) asks under the host its caller hands it: the context of a confirmation process, the start of a session
 * that sends the user a code (by SMS, e-mail or a phone call) and the check of the code the user typed.
 *
 * A process is made by the caller's server for an operation that needs confirmation ([TwoFaCalls.newProcess]). The
 * server "sends" a code by keeping it in [TwoFaCalls.sent], where the user reads it as from their phone or mailbox.
 */
package backend

import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The confirmation processes of [backend]'s user. Every call runs under an access token that the server issued
 * (`Authorization: Bearer …`; any other gets HTTP 401); a broken rule is answered with HTTP 400 and
 * `{"error": {"rule": …}}`, the rule named as the API names it.
 */
class TwoFaCalls(private val backend: WalletBackend) : Calls {

    /** A code sent for process [processId] by session [type] (`Sms`, `Email`, `PhoneCall`) to [address]. */
    data class Sent(val processId: String, val type: String, val address: String, val code: String)

    /** The codes sent, the latest last. */
    val sent = CopyOnWriteArrayList<Sent>()

    private val wallet get() = backend.wallet

    private val processes = ConcurrentHashMap<String, Process>()

    private val random = SecureRandom()

    override fun register() {
        backend.on("POST", "$API/auth/session/start") { call -> unauthorized(call) ?: start(call) }
        backend.on("POST", "$API/auth/session/check") { call -> unauthorized(call) ?: check(call) }
    }

    /**
     * Makes a process that confirms an operation of the user with one of [sessionTypes] (the API's names, in the order
     * offered) and returns its id, which the caller hands to the SDK.
     */
    fun newProcess(sessionTypes: List<String> = listOf("Sms", "Email", "PhoneCall")): String {
        require(sessionTypes.isNotEmpty() && sessionTypes.all { it in SESSION_TYPES }) { "unknown session type" }
        val id = UUID.randomUUID().toString()
        processes[id] = Process(sessionTypes)
        backend.on("GET", "$API/auth/context/$id") { call -> unauthorized(call) ?: context(id) }
        return id
    }

    /** Whether process [id] was confirmed with a right code. */
    fun confirmed(id: String): Boolean = processes[id]?.status == "Success"

    private fun unauthorized(call: Call): Answer? =
        if (wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) null else Answer.error(401, "invalid_token")

    private fun context(id: String): Answer {
        val process = processes.getValue(id)
        return Answer.json(
            mapOf(
                "context" to listOfNotNull(
                    "authStatus" to process.status,
                    "availableSessionOptions" to process.sessionTypes.map { mapOf("type" to it) },
                    process.session?.let { "activeSession" to it.json() }
                ).toMap()
            )
        )
    }

    /** Starts a session of the asked type, which sends a new code; a new code may be asked once a minute. */
    private fun start(call: Call): Answer {
        val process = processOf(call) ?: return parameters("authProcessId")
        val type = call.json.get("type")?.asString ?: return parameters("type")
        val now = LocalDateTime.now().withNano(0)
        return synchronized(process) {
            val last = process.session
            when {
                process.status == "Success" -> rule("IllegalProcessState")
                type !in process.sessionTypes -> rule("SessionNotAvailable")
                last != null && last.type == type && now.isBefore(last.nextAvailableFrom) -> rule("VelocityCheckError")
                else -> {
                    val address = if (type == "Email") wallet.login else wallet.phone
                    val code = (1..CODE_LENGTH).joinToString("") { random.nextInt(10).toString() }
                    val session = Session(type, address, code, now.plusMinutes(10), now.plusMinutes(1), ATTEMPTS)
                    process.session = session
                    process.status = "InProgress"
                    sent += Sent(call.json.get("authProcessId").asString, type, address, code)
                    Answer.json(mapOf("session" to session.json()))
                }
            }
        }
    }

    /** Checks the secret typed in the process's session: a right one confirms the process, a wrong one costs a try. */
    private fun check(call: Call): Answer {
        val process = processOf(call) ?: return parameters("authProcessId")
        val secret = call.json.get("secret")?.asString ?: return parameters("secret")
        return synchronized(process) {
            val session = process.session
            when {
                session == null || process.status != "InProgress" -> rule("IllegalProcessState")
                LocalDateTime.now().isAfter(session.validUntil) -> rule("ActiveSessionIsExpired")
                session.attemptsLeft <= 0 -> rule("NoAttemptsLeft")
                secret != session.code -> {
                    session.attemptsLeft--
                    rule("InvalidSecret")
                }
                else -> {
                    process.status = "Success"
                    process.session = null
                    Answer.json(mapOf("authProcessId" to call.json.get("authProcessId").asString))
                }
            }
        }
    }

    private fun processOf(call: Call): Process? = call.json.get("authProcessId")?.asString?.let { processes[it] }

    private fun rule(rule: String) = Answer.json(mapOf("error" to mapOf("rule" to rule)), 400)

    private fun parameters(vararg names: String) = Answer.json(mapOf("error" to mapOf("parameterNames" to names)), 400)

    /** A process that may be confirmed with [sessionTypes]; [status] as the API names it. */
    private class Process(val sessionTypes: List<String>) {
        var status = "Required"
        var session: Session? = null
    }

    /** A session of [type] whose [code] went to [address]. */
    private class Session(
        val type: String,
        val address: String,
        val code: String,
        val validUntil: LocalDateTime,
        val nextAvailableFrom: LocalDateTime,
        var attemptsLeft: Int
    ) {
        /** The session as the API gives it: the address under `email` or `phone`, by its type. */
        fun json(): Map<String, Any> = mapOf(
            "type" to type,
            "validUntil" to validUntil.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            "nextAvailableFrom" to nextAvailableFrom.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
            (if (type == "Email") "email" else "phone") to address,
            "codeLength" to CODE_LENGTH,
            "attemptsLeft" to attemptsLeft
        )
    }

    private companion object {
        const val API = "/api/authenticator/v1"
        const val CODE_LENGTH = 6
        const val ATTEMPTS = 3
        val SESSION_TYPES = setOf("Sms", "Email", "PhoneCall")
    }
}
