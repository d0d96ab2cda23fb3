package app.chat.model

import app.chatthreads.event.ChatEvent
import com.google.gson.annotations.SerializedName
import ru.quasano.money.chatthreads.model.event.Action

/**
 * Device registration request sent over the chat socket; the server answers it with a
 * DeviceInfoResponse carrying the same correlation id ([requestId]).
 */
class ClientInfoModels(
    clientInfo: ClientInfo,
    requestId: String
) : ChatEvent(Action.REGISTER_DEVICE, requestId) {

    @SerializedName("data")
    private val data: ClientInfo = clientInfo

    /**
     * What the client tells the chat server about itself when it registers the device.
     */
    class ClientInfo(
        @SerializedName("appBundle")
        val packageName: String,
        @SerializedName("appVersion")
        val appVersion: String,
        @SerializedName("deviceAddress")
        val deviceAddress: String,
        @SerializedName("deviceUid")
        val deviceUid: String
    )
}
