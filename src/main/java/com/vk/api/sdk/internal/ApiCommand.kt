package com.vk.api.sdk.internal

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import java.io.IOException

/**
 * A command run against the API: one or more calls whose outcome is a [T].
 */
abstract class ApiCommand<T> {

    /**
     * Runs the command with [manager].
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    fun b(manager: VKApiManager): T = c(manager)

    /**
     * What the command does.
     */
    @Throws(VKApiException::class, IOException::class, InterruptedException::class)
    abstract fun c(manager: VKApiManager): T
}
