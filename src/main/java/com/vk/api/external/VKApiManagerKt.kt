/*
 * Builds a layered chain call for an HttpUrlPostCall and runs it through the manager's i. The
 * caller's chainCall is innermost and each step wraps the one before it. InternalErrorChainCall is
 * outermost and carries a TokenExponentialBackoff built from l() values.
 */
package com.vk.api.external

import com.vk.api.external.call.HttpUrlPostCall
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.InternalErrorChainCall
import com.vk.api.sdk.chain.ValidationHandlerChainCall
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.VKApiException
import com.vk.api.sdk.utils.TokenExponentialBackoff
import java.io.IOException

/** Wraps [chainCall] in the chain calls configured by [call] and executes it. */
@Throws(VKApiException::class, IOException::class, InterruptedException::class)
inline fun <T> VKApiManager.executeWithRetry(
    call: HttpUrlPostCall,
    chainCall: ChainCall<T>,
    withAccessTokenRefreshChainCall: Boolean = true
): T {
    var validationChain = chainCall
    // When call.c() is non-zero, RetryChainCall is added and then ValidationHandlerChainCall
    // outside it; when it is zero, neither is added.
    if (call.c() != 0) {
        validationChain =
            com.vk.api.sdk.chain.RetryChainCall(this, call.c(), validationChain)
    }
    if (call.c() != 0) {
        validationChain =
            ValidationHandlerChainCall(this, call.c(), validationChain, q())
    }

    val attemptChain = if (withAccessTokenRefreshChainCall) {
        // The count passed here is at least 1, e.g. c() = 0 gives 1 and c() = 3 gives 3.
        com.vk.api.external.chain.a_2(
            this, validationChain, (call.c()).coerceAtLeast(1)
        )
    } else validationChain

    return i(
        InternalErrorChainCall(
            this,
            call.e(),
            TokenExponentialBackoff(
                TokenExponentialBackoff.TokenPrefStore(l().j()),
                l().w(),
                l().v()
            ),
            attemptChain
        )
    )
}
