package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager

/**
 * One link of a call chain: a step that runs the call (or the link it wraps) with the given
 * attempt arguments and may retry or repair it.
 */
abstract class ChainCall<T>(val manager: VKApiManager) {

    /**
     * Runs this link.
     */
    @Throws(Exception::class)
    abstract fun a(args: ChainArgs): T?
}
