package com.vk.api.sdk

import com.vk.api.sdk.exceptions.VKApiExecutionException
import java.util.concurrent.CountDownLatch

/**
 * Resolves what an API error asks of the user before the call can be repeated: a validation
 * page, a captcha, a confirmation. Each ask blocks the calling (background) thread until its
 * callback is answered.
 */
interface VKApiValidationHandler {

    /**
     * Opens the validation page [validationUrl]; [cb] gets the credentials it yields.
     */
    fun a(validationUrl: String, cb: a_2<c_2>)

    /**
     * The captcha was solved and the call went through.
     */
    fun b()

    /**
     * Asks the user to confirm [confirmationText]; [cb] gets the answer.
     */
    fun c(confirmationText: String, cb: a_2<Boolean>)

    /**
     * Handles an error that needs a validation of the account; throws [ex] when it cannot.
     */
    fun d(ex: VKApiExecutionException, apiManager: VKApiManager)

    /**
     * Shows [captcha]; [cb] gets the code the user typed.
     */
    fun e(captcha: b_2, cb: a_2<String>)

    /**
     * The answer to one ask. [latch] is released by either outcome, which lets the waiting call go on.
     */
    abstract class a_2<T>(private val latch: CountDownLatch) {

        @Volatile
        private var value: T? = null

        /**
         * The ask was cancelled.
         */
        open fun a() {
            latch.countDown()
        }

        /**
         * The latch the waiting call holds.
         */
        fun b(): CountDownLatch = latch

        /**
         * The value the ask was answered with; null when it was cancelled or is still open.
         */
        fun c(): T? = value

        /**
         * The ask was answered with [value].
         */
        open fun d(value: T) {
            this.value = value
            latch.countDown()
        }
    }

    /**
     * A captcha the server asks for: its session id [sid], the image address and the image size
     * when the server gave it.
     */
    class b_2(
        val sid: String,
        private val imageUrl: String,
        private val height: Int?,
        private val width: Int?
    ) {
        /**
         * The image height in pixels, or null.
         */
        fun a(): Int? = height

        /**
         * The image address.
         */
        fun b(): String = imageUrl

        /**
         * The image width in pixels, or null.
         */
        fun c(): Int? = width
    }

    /**
     * What a passed validation yields: the new credentials, or the session id of a phone check.
     */
    class c_2(
        val credentials: VKApiCredentials?,
        val sid: String?
    )
}
