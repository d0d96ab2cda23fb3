package com.vk.auth.exchangetoken

/**
 * Keeps the exchange tokens of the accounts signed in on this device, so another app of the same
 * owner can log in with them. The auth library reads it from AuthLibBridge.exchangeTokenService.
 */
interface ExchangeTokenService {

    /**
     * Loads the stored tokens ahead of their first use; called on a background thread while the
     * library starts.
     */
    fun warmUp()
}
