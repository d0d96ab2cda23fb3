package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import java.io.IOException

/**
 * Runs [chain] again when the transfer breaks, at most [retryCount] more times; the last
 * transfer error is thrown.
 */
class RetryChainCall<T>(
    manager: VKApiManager,
    private val retryCount: Int,
    private val chain: ChainCall<T>
) : ChainCall<T>(manager) {

    override fun a(args: ChainArgs): T? {
        var attempt = 0
        while (true) {
            try {
                return chain.a(args)
            } catch (e: IOException) {
                if (attempt++ >= retryCount) throw e
            }
        }
    }
}
