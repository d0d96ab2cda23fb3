/*
 * Replacement for the support chat's servers: the chat's integration token (`integration/threads/v1/token`), the
 * chat's socket (`chat/v1/`: a device registered, the user's messages taken, support's answers sent back) and the
 * thread's history (`chat/history/v11`). The socket is a WebSocket, which the server's door hands to this family.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's thread with support, kept here: each message the user sends is taken into it and answered by support
 * with a reply made from it. The socket knows the devices that registered on it by the address it gave them.
 */
class ChatCalls(private val backend: WalletBackend) : Calls {

    /** A message of the thread: the user's, or support's answer when [fromSupport]. */
    data class Message(val id: String, val text: String, val sentAt: String, val fromSupport: Boolean)

    /** The thread, oldest first. */
    val thread = CopyOnWriteArrayList<Message>()

    private val devices: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val gson = Gson()

    override fun register() {
        backend.on("GET", "/api/integration/threads/v1/token") { call ->
            if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) {
                Answer.json(mapOf("authorizationToken" to backend.wallet.issue(Wallet.Token.Kind.AUX)))
            } else {
                Answer.error(401, "invalid_token")
            }
        }
        backend.on("GET", "/api/chat/history/v11") { call -> history(call) }
        backend.onSocket("/api/chat/v1/", ::serve)
    }

    /**
     * The thread's messages older than `before` (all when none), the latest `count` of them, for a device that
     * registered (the `X-Client-Token` header: its address, a colon, the client's id).
     */
    private fun history(call: Call): Answer {
        val address = call.headers["x-client-token"]?.substringBefore(':')
        if (address !in devices) return Answer.error(401, "DEVICE_ADDRESS_NOT_FOUND")
        val before = call.params["before"]?.let { OffsetDateTime.parse(it.replace(' ', '+')) }
        val count = call.params["count"]?.toIntOrNull() ?: thread.size
        val messages = thread.filter { before == null || OffsetDateTime.parse(it.sentAt) < before }.takeLast(count)
        return Answer.json(mapOf("messages" to messages.map { message ->
            mapOf(
                "providerId" to message.id,
                "receivedDate" to message.sentAt,
                "text" to message.text,
                "type" to "MESSAGE",
                "read" to true,
                "operator" to if (message.fromSupport) mapOf("name" to SUPPORT) else null
            )
        }))
    }

    /** Opens the WebSocket that a connection asks for with [headers] and answers each of its events. */
    private fun serve(headers: Map<String, String>, stream: InputStream, output: OutputStream) {
        val input = DataInputStream(stream)
        val key = headers["sec-websocket-key"]
        if (key == null) {
            output.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + WEBSOCKET_GUID).toByteArray())
        )
        output.write(
            ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray()
        )
        output.flush()
        val text = ByteArrayOutputStream()
        while (true) {
            val first = input.read().takeIf { it >= 0 } ?: return
            val second = input.readUnsignedByte()
            val length = when (val short = second and 0x7f) {
                126 -> input.readUnsignedShort().toLong()
                127 -> input.readLong()
                else -> short.toLong()
            }
            val mask = ByteArray(if (second and 0x80 != 0) 4 else 0).also(input::readFully)
            val payload = ByteArray(length.toInt()).also(input::readFully)
            if (mask.isNotEmpty()) payload.indices.forEach { payload[it] = (payload[it].toInt() xor mask[it % 4].toInt()).toByte() }
            when (first and 0x0f) {
                OPCODE_CLOSE -> return output.frame(OPCODE_CLOSE, payload)
                OPCODE_PING -> output.frame(OPCODE_PONG, payload)
                OPCODE_TEXT, OPCODE_CONTINUATION -> {
                    text.write(payload)
                    if (first and 0x80 != 0) {
                        onEvent(JsonParser.parseString(text.toString(Charsets.UTF_8)).asJsonObject) { answer ->
                            output.frame(OPCODE_TEXT, gson.toJson(answer).toByteArray())
                        }
                        text.reset()
                    }
                }
            }
        }
    }

    /**
     * Answers [event] through [send]: a device registered (under the address it had, if this socket gave it one, else
     * a new one), or a message taken into the thread, confirmed, and answered by support.
     */
    private fun onEvent(event: JsonObject, send: (Map<String, Any?>) -> Unit) {
        val action = event.get("action")?.asString
        val correlationId = event.get("correlationId")?.asString
        val data = event.getAsJsonObject("data") ?: JsonObject()
        when (action) {
            "registerDevice" -> {
                val address = data.get("deviceAddress")?.asString?.takeIf { it in devices }
                    ?: UUID.randomUUID().toString().also { devices += it }
                send(mapOf("action" to action, "correlationId" to correlationId, "data" to mapOf("deviceAddress" to address)))
            }
            "sendMessage" -> {
                val content = data.getAsJsonObject("content")
                val text = content?.get("text")?.asString?.trim()
                val error = when {
                    data.get("deviceAddress")?.asString !in devices -> "DEVICE_ADDRESS_NOT_FOUND"
                    content?.get("type")?.asString != "MESSAGE" || text.isNullOrEmpty() -> "BAD_PARAMETERS"
                    else -> null
                }
                if (error != null || text == null) {
                    send(mapOf("action" to action, "correlationId" to correlationId, "data" to mapOf("error" to error)))
                    return
                }
                val message = Message(UUID.randomUUID().toString(), text, now(), fromSupport = false).also(thread::add)
                send(mapOf("action" to action, "correlationId" to correlationId,
                    "data" to mapOf("messageId" to message.id, "sentAt" to message.sentAt)))
                val reply = Message(UUID.randomUUID().toString(), replyTo(text), now(), fromSupport = true).also(thread::add)
                send(mapOf("action" to "getMessages", "data" to mapOf("messages" to listOf(
                    mapOf("messageId" to reply.id, "sentAt" to reply.sentAt, "content" to mapOf("type" to "MESSAGE", "text" to reply.text))
                ))))
            }
        }
    }

    /** Support's answer to the user's [text]: the question taken, and the wallet it is about. */
    private fun replyTo(text: String): String =
        "$SUPPORT: we have your question \"$text\" about wallet ${backend.wallet.account} and will answer it here."

    private fun now() = OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /** Writes one whole frame of [opcode] holding [payload], unmasked as a server's are. */
    private fun OutputStream.frame(opcode: Int, payload: ByteArray) = synchronized(this) {
        write(0x80 or opcode)
        when {
            payload.size < 126 -> write(payload.size)
            payload.size < 65536 -> { write(126); write(payload.size shr 8); write(payload.size and 0xff) }
            else -> { write(127); (7 downTo 0).forEach { write((payload.size.toLong() shr (8 * it)).toInt() and 0xff) } }
        }
        write(payload)
        flush()
    }

    private companion object {
        const val SUPPORT = "Support"
        const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        const val OPCODE_CONTINUATION = 0
        const val OPCODE_TEXT = 1
        const val OPCODE_CLOSE = 8
        const val OPCODE_PING = 9
        const val OPCODE_PONG = 10
    }
}
