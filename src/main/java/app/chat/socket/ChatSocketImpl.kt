/*
 * Runs a chat WebSocket over OkHttp. run opens the connection with this object as its listener,
 * each incoming text is parsed by the EventConverter and handed to every observer, and each
 * outgoing event is serialized and recorded in the EventQueue. An incoming event with the same
 * correlation id drops that record. On failure, each still-pending event reaches observers as an
 * ErrorEvent, the queue is emptied, and a reconnect follows unless stop has cleared the socket.
 */
package app.chat.socket

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.ConnectEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import app.logging.YooLogger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Реализация WebSocket для работы с сервером ChatThreads.
 */
internal class ChatSocketImpl(
    url: String,
    private val eventConverter: EventConverter,
    private val httpClient: OkHttpClient,
    private val queue: EventQueue = EventQueue()
) : WebSocketListener(), ChatSocket {

    private val request: Request = Request.Builder()
        .url(url)
        .build()

    private var webSocket: WebSocket? = null

    /**
     * Copy-on-write, so observers can be added or removed while dispatchEvent is iterating on a
     * socket callback thread; adding the same observer twice stores it once.
     */
    private val observers: MutableSet<ChatEventObserver> = CopyOnWriteArraySet()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        dispatchEvent(ConnectEvent())
        YooLogger.debug(TAG, "Socket is open")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        YooLogger.debug(TAG, "\uD83D\uDD3B\uFE0F Socket receive message: $text")
        val chatEvent = eventConverter.parseEvent(text)
        // Clearing the matching pending event keeps it from being reported later as an error by
        // onFailure.
        queue.removeEvent(chatEvent)
        dispatchEvent(chatEvent)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        YooLogger.error(TAG, "Socket error: ${t.message}", t = t)

        for (event in queue.getErrorEvents()) {
            dispatchEvent(event)
        }
        queue.clearEvents()

        // A null field means stop was called, so no reconnect is made.
        if (this.webSocket != null) {
            reconnect()
        }
    }

    private fun reconnect() {
        try {
            // Sleep 1 second
            Thread.sleep(1000)
        } finally {
            // Cancels every call queued or running on the client's dispatcher, not only this
            // socket, before opening a new socket with the same request and listener.
            httpClient.dispatcher.cancelAll()
            webSocket = httpClient.newWebSocket(request, this)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        YooLogger.debug(TAG, "Socket is close: $reason")
    }

    fun dispatchEvent(event: ChatEvent) {
        observers.forEach { chatEventHandler -> chatEventHandler.onEvent(event) }
    }

    override fun removeObserver(observer: ChatEventObserver) {
        observers.remove(observer)
    }

    override fun send(event: ChatEvent) {
        val message = eventConverter.serializeEvent(event)
        YooLogger.debug(TAG, "\uD83D\uDD3A\uFE0F Socket send message: $message")
        // Queued before sending; events without a correlation id are ignored by the queue and
        // never turn into error events.
        queue.addEvent(event)
        webSocket?.send(message)
    }

    override fun addObserver(observer: ChatEventObserver) {
        observers.add(observer)
    }

    override fun run() {
        if (webSocket == null) {
            webSocket = httpClient.newWebSocket(request, this)
        }
    }

    override fun stop() {
        webSocket?.cancel()
        webSocket = null
    }

    companion object {
        private const val TAG = "ChatSocket"
    }
}
