/*
 * Gson model of the GET_STATUSES event reply, whose "data" object holds a device address and a
 * statuses list with no fixed element type. All fields are private and no accessors are declared.
 */
package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import ru.quasano.money.chatthreads.model.event.Action
import com.google.gson.annotations.SerializedName

class DeviceStatusResponse protected constructor() : ChatEvent(Action.GET_STATUSES, null) {
    @SerializedName("data")
    private var data: DeviceStatusData? = null

    class DeviceStatusData : EventResult() {
        @SerializedName("statuses")
        private var statuses: List<Any>? = null

        @SerializedName("deviceAddress")
        private var deviceAddress: String? = null
    }
}
