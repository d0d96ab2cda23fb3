package com.vk.api.sdk.utils.tmr

/**
 * Holds the backoff all API calls of the app share.
 */
class a_2 private constructor() {

    /**
     * The shared backoff.
     */
    companion object a : RetryBackoff()
}
