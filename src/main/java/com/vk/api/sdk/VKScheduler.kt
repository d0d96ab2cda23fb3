package com.vk.api.sdk

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The background threads of the SDK's own work that is not an API call, such as loading the
 * device's trusted certificates for pinned connections (AuthApiClient).
 */
object VKScheduler {

    object a {
        private val io: ExecutorService by lazy {
            Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "vk-sdk-io").apply { isDaemon = true }
            }
        }

        /**
         * The executor for blocking input and output off the caller's thread.
         */
        fun c(): Executor = io
    }
}
