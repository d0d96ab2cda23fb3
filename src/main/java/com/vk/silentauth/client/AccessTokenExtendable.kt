package com.vk.silentauth.client

/**
 * Implemented by providers that take extended token data for silent auth.
 */
interface AccessTokenExtendable {

    /**
     * @param extendAccessTokenDataItems list of [VkExtendAccessTokenData] items.
     */
    fun extendAccessTokenData(extendAccessTokenDataItems: List<VkExtendAccessTokenData>)
}
