package com.vk.api.sdk

/**
 * Follows the progress of an upload.
 */
fun interface VKApiProgressListener {

    /**
     * [sent] of [total] bytes have gone out.
     */
    fun b(sent: Long, total: Long)

    companion object a {
        private val NONE = VKApiProgressListener { _, _ -> }

        /**
         * A listener that ignores the progress.
         */
        fun a(): VKApiProgressListener = NONE
    }
}
