package com.vk.superapp.js.bridge.events

/**
 * Result payload of a bridge event sent back to the mini-app page.
 */
interface BridgeEventResponse {

    /**
     * Returns a copy of this response that carries the id of the request it answers.
     */
    fun withRequestId(requestId: String): BridgeEventResponse
}
