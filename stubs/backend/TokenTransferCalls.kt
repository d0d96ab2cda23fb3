/*
 * Stands in for the sign-in service's session tickets (`auth-sdk/session-ticket`), with which an account moves from
 * the app that holds it to this one: this app asks for a ticket and hands it to the other app; that app, signed in,
 * takes the ticket and seals the account's data with the ticket's secret ([TokenTransferCalls.handOver] plays it);
 * this app then verifies the ticket, gets the secret once and opens the data with it.
 */
package backend

import com.google.crypto.tink.subtle.ChaCha20Poly1305
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The session tickets that [backend] issued: each has its secret, is taken by the app holding the account with a
 * token the server issued, and is verified once; an unknown, untaken or used ticket gets HTTP 400 `invalid_ticket`.
 */
class TokenTransferCalls(private val backend: WalletBackend) : Calls {

    private class Ticket(val secret: String, var taken: Boolean = false)

    private val tickets = ConcurrentHashMap<String, Ticket>()

    private val random = SecureRandom()

    /** The tickets whose secret was handed to this app, in their order. */
    val verified = CopyOnWriteArrayList<String>()

    override fun register() {
        backend.on("POST", "/auth-sdk/session-ticket") {
            val ticket = UUID.randomUUID().toString()
            tickets[ticket] = Ticket(Base64.getEncoder().encodeToString(ByteArray(32).also(random::nextBytes)))
            Answer.json(mapOf("sessionTicket" to ticket))
        }
        backend.on("POST", "/auth-sdk/session-ticket/verify") { call ->
            val ticket = call.json.get("sessionTicket")?.asString.orEmpty()
            val taken = tickets[ticket]?.takeIf { it.taken }
            if (taken == null) {
                Answer.error(400, "invalid_ticket")
            } else {
                tickets.remove(ticket)
                verified += ticket
                Answer.json(mapOf("secret" to taken.secret))
            }
        }
    }

    /**
     * What the app that holds the account does with [ticket]: signed in with [token], it takes the ticket and seals
     * [data] (the account's data as JSON) for the device of [fingerprint], as this app's cipher opens it; null for a
     * ticket the server did not issue or a token it did not issue.
     */
    fun handOver(ticket: String, token: String, data: String, fingerprint: String): String? {
        if (backend.wallet.tokens[token] == null) return null
        val taken = tickets[ticket]?.apply { taken = true } ?: return null
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(taken.secret.toByteArray(), "HmacSHA256")) }
        val key = ByteArray(32).also(random::nextBytes)
        val sealed = Base64.getEncoder().encodeToString(
            ChaCha20Poly1305(key).encrypt(data.toByteArray(), mac.doFinal(fingerprint.toByteArray()))
        )
        val cryptogram = ByteBuffer.allocate(4 + 2 * ticket.length + key.size + 2 * sealed.length)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(1)
            .putShort(ticket.length.toShort())
            .apply { ticket.forEach(::putChar) }
            .put(key)
            .apply { sealed.forEach(::putChar) }
        return Base64.getUrlEncoder().encodeToString(cryptogram.array())
    }
}
