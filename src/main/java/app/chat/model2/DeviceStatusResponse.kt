package app.chat.model2

import app.chatthreads.event.ChatEvent
import app.chatthreads.event.EventResult
import g3.c_2

/**
 * Fields are private with no getters, so parsed values are not readable from outside.
 */
class DeviceStatusResponse protected constructor() : ChatEvent(null, null) {
    @c_2("data")
    private var data: DeviceStatusData? = null

    class DeviceStatusData : EventResult() {
        @c_2("statuses")
        private var statuses: List<Any>? = null

        @c_2("deviceAddress")
        private var deviceAddress: String? = null
    }
}
