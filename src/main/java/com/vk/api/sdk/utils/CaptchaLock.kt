package com.vk.api.sdk.utils

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Lets the thread that asked for a captcha wait until the captcha screen closes.
 */
class CaptchaLock private constructor() {

    companion object a {
        private const val WAIT_MINUTES = 10L

        private val lock = Semaphore(0)

        /**
         * Blocks until [b] is called (or ten minutes pass). Releases left over from an earlier
         * captcha are dropped first, so they cannot end this wait.
         */
        @JvmStatic
        fun a() {
            lock.drainPermits()
            lock.tryAcquire(WAIT_MINUTES, TimeUnit.MINUTES)
        }

        /**
         * The captcha screen closed: the waiting thread goes on.
         */
        @JvmStatic
        fun b() {
            lock.release()
        }
    }
}
