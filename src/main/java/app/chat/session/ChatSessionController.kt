/*
 * Performs a chat logout over a socket as a two-step exchange driven by socket events. logout
 * registers the controller as an observer, starts the socket and sends device info built by the
 * injected provider. When a device-info response arrives, onEvent sends an offline-content request
 * for this client and thread. Any other event except a connect event tears the session down. The
 * controller can also be used as a plain () -> Unit, which starts the same flow.
 */
package app.chat.session

import app.chat.model.ChatSendRequest
import app.chat.model.ClientInfoModels
import app.chat.model2.DeviceInfoResponse
import app.chat.socket.ChatEventObserver
import app.chat.socket.ChatSocket
import app.chat2.ChatApiProvider
import app.chatthreads.event.ChatEvent
import app.chatthreads.event.ConnectEvent
import app.logging.YooLogger
import chat.content.ClientOfflineContent
import java.util.UUID

class ChatSessionController(
    private val packageName: String,
    private val deviceAddress: String,
    private val clientId: String,
    private val threadId: Int?,
    private val chatSocket: ChatSocket,
    private val registerDeviceProvider: (packageName: String, deviceAddress: String) -> ClientInfoModels.ClientInfo
) : () -> Unit, ChatEventObserver {

    /**
     * With a blank clientId only a log line is written, and the socket is never started or
     * observed. Otherwise the observer is added before run() and send(), so this controller is
     * already registered when replies come in.
     */
    fun logout() {
        if (clientId.isNotBlank()) {
            YooLogger.debug("ChatLogoutTag", "Start logout with correct clientId")
            chatSocket.addObserver(this)
            chatSocket.run()
            chatSocket.send(
                ClientInfoModels(
                    clientInfo = registerDeviceProvider(packageName, deviceAddress),
                    requestId = UUID.randomUUID().toString()
                )
            )
        } else {
            YooLogger.debug("ChatLogoutTag", "Can't logout with empty clientId")
        }
    }

    /**
     * Lets the controller be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        logout()
    }

    override fun onEvent(event: ChatEvent) {
        when (event) {
            is DeviceInfoResponse -> {
                // Each request gets a fresh random UUID as its requestId. strictThreadIdMatch is
                // false, and threadId may be null.
                chatSocket.send(
                    ChatSendRequest(
                        requestId = UUID.randomUUID().toString(),
                        content = ChatSendRequest.SendContentRequest(
                            deviceAddress = deviceAddress,
                            clientContent = ClientOfflineContent(
                                clientId = clientId,
                                threadId = threadId
                            ),
                            strictThreadIdMatch = false
                        )
                    )
                )
            }
            is ConnectEvent -> {
                // noop
            }
            else -> {
                // Teardown order matters. The socket is stopped first, then this observer is
                // detached, then the shared ChatApiProvider is reset.
                chatSocket.stop()
                chatSocket.removeObserver(this)
                ChatApiProvider.reset()
            }
        }
    }
}
