package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import g3.c_2

/**
 * Parsed from a chat event; constructor is not public, so instances come from deserialization.
 */
class DeviceInfoResponse protected constructor() : ChatEvent(null, null) {
    /**
     * Key name must match the incoming JSON field.
     */
    @c_2("data")
    var data: DeviceInfoData? = null
        private set

    class DeviceInfoData : EventResult() {
        @c_2("deviceAddress")
        var deviceAddress: String? = null
            private set
    }
}
