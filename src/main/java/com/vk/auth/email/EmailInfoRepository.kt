/*
 * Checks emails through the SuperappBridges email API with the stored access token and keeps
 * successful answers in a per-username in-memory cache. getEmailInfo returns a cached answer when
 * one exists and otherwise runs checkEmail. getEmailInfoWithAds always calls signUpByEmail. Both
 * network paths store their result under the same username key, so getEmailInfo can later return a
 * sign-up answer.
 */
package com.vk.auth.email

import androidx.collection.LruCache
import com.vk.registration.funnels.withFunnelsTracking
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

internal class EmailInfoRepository(
    private val accessToken: String
) {

    /**
     * Holds at most 20 usernames, since the default entry size is one, and drops the least
     * recently used entry first.
     */
    private val cache = LruCache<String, EmailCreationResponse>(20)

    fun getEmailInfo(username: String): Single<EmailCreationResponse> {
        val cachedResponse = cache[username]

        return if (cachedResponse != null) {
            // A cached answer is still delivered on the AndroidSchedulers.mainThread() scheduler, so callers get it the
            // same way as a fresh network result.
            Single.just(cachedResponse).observeOn(AndroidSchedulers.mainThread())
        } else {
            loadEmailInfo(username)
        }
    }

    fun getEmailInfoWithAds(username: String, adsAcceptance: Boolean): Single<EmailCreationResponse> {
        return SuperappBridges.api
            .email
            .signUpByEmail(username, adsAcceptance, accessToken)
            .doOnSuccess { cacheEmailInfoWithAds(username, it) }
    }

    /**
     * Only a successful result reaches the cache, so a failed check runs against the API again on
     * the next call.
     */
    private fun loadEmailInfo(username: String): Single<EmailCreationResponse> {
        return SuperappBridges.api
            .email
            .checkEmail(username, accessToken)
            .withFunnelsTracking()
            .doOnSuccess { cacheEmailInfo(username, it) }
    }

    private fun cacheEmailInfo(username: String, response: EmailCreationResponse) {
        cache.put(username, response)
    }

    private fun cacheEmailInfoWithAds(username: String, response: EmailCreationResponse) {
        cache.put(username, response)
    }

}
