/*
 * Gson model of the REGISTER_DEVICE event reply, whose "data" object carries the device address;
 * private setters leave both fields for Gson to fill and for callers only to read.
 */
package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import ru.quasano.money.chatthreads.model.event.Action
import com.google.gson.annotations.SerializedName

class DeviceInfoResponse protected constructor() : ChatEvent(Action.REGISTER_DEVICE, null) {
    @SerializedName("data")
    var data: DeviceInfoData? = null
        private set

    class DeviceInfoData : EventResult() {
        @SerializedName("deviceAddress")
        var deviceAddress: String? = null
            private set
    }
}
