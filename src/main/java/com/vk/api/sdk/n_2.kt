package com.vk.api.sdk

/**
 * Follows the progress of an upload.
 */
fun interface n_2 {

    /**
     * [sent] of [total] bytes have gone out.
     */
    fun b(sent: Long, total: Long)

    companion object a {
        private val NONE = n_2 { _, _ -> }

        /**
         * A listener that ignores the progress.
         */
        fun a(): n_2 = NONE
    }
}
