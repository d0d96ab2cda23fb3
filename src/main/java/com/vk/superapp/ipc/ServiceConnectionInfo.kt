package com.vk.superapp.ipc

import android.content.ServiceConnection
import java.util.concurrent.CountDownLatch

/**
 * Stores connection info
 *
 * @param T - type of the resulting service
 **/
internal class ServiceConnectionInfo<T>(
    var latch: CountDownLatch,
    val connection: ServiceConnection
) {

    var service: T? = null
    /**
     * Holds one of BIND_NONE, BIND_OK or BIND_FAILED and is written only while synchronized on
     * self.
     */
    var bindState: Int = 0
    /**
     * Serves as the monitor that callbacks and the binder lock on for state changes.
     */
    val self: ServiceConnectionInfo<T> = this

    companion object {
        const val BIND_NONE = 0
        const val BIND_OK = 1
        const val BIND_FAILED = 2
    }
}
