package com.vk.auth.email

import androidx.collection.LruCache
import com.vk.registration.funnels.withFunnelsTracking
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.bridges.SuperappBridges
import k5.b_2
import l5.r_2

internal class EmailInfoRepository(
    private val accessToken: String
) {

    /**
     * At most 20 usernames are kept; the least recently used is evicted first. Entries never
     * expire, so a cached check is reused for the repository's lifetime.
     */
    private val cache = LruCache<String, EmailCreationResponse>(20)

    fun getEmailInfo(username: String): r_2<EmailCreationResponse> {
        val cachedResponse = cache[username]

        return if (cachedResponse != null) {
            // A cached answer is still delivered on the b_2.e() scheduler, so callers get it the
            // same way as a fresh network result.
            r_2.u(cachedResponse).x(b_2.e())
        } else {
            loadEmailInfo(username)
        }
    }

    /**
     * Always hits the network, then overwrites any cached check result for the same username.
     */
    fun getEmailInfoWithAds(username: String, adsAcceptance: Boolean): r_2<EmailCreationResponse> {
        return SuperappBridges.getApi()
            .getEmail()
            .createEmail(username, adsAcceptance, accessToken)
            .n { cacheEmailInfoWithAds(username, it) }
    }

    private fun loadEmailInfo(username: String): r_2<EmailCreationResponse> {
        return SuperappBridges.getApi()
            .getEmail()
            .checkEmail(username, accessToken)
            .withFunnelsTracking()
            .n { cacheEmailInfo(username, it) }
    }

    private fun cacheEmailInfo(username: String, response: EmailCreationResponse) {
        cache.put(username, response)
    }

    private fun cacheEmailInfoWithAds(username: String, response: EmailCreationResponse) {
        cache.put(username, response)
    }

}
