package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.exceptions.VKInternalServerErrorException
import com.vk.api.sdk.utils.TokenExponentialBackoff

/**
 * Runs [chain] under the backoff of [key]: it first waits out a backoff left by earlier failures,
 * and when the server fails (an internal API error or an HTTP 5xx status) it backs off further
 * and tries again, at most three times in all.
 */
class InternalErrorChainCall<T>(
    manager: VKApiManager,
    private val key: String,
    private val backoff: TokenExponentialBackoff,
    private val chain: ChainCall<T>
) : ChainCall<T>(manager) {

    override fun a(args: ChainArgs): T? {
        var attempt = 1
        while (true) {
            val wait = backoff.remaining(key)
            if (wait > 0) Thread.sleep(wait)
            try {
                val result = chain.a(args)
                backoff.reset(key)
                return result
            } catch (e: VKApiException) {
                val isInternal = e is VKInternalServerErrorException ||
                    (e is VKApiExecutionException && e.code == CODE_INTERNAL_ERROR)
                if (!isInternal) throw e
                backoff.onFailure(key)
                if (attempt++ >= MAX_ATTEMPTS) throw e
            }
        }
    }

    private companion object {
        const val CODE_INTERNAL_ERROR = 10
        const val MAX_ATTEMPTS = 3
    }
}
