/*
 * Implements SuperappAnalyticsBridge as a singleton whose methods do nothing, so it can stand
 * wherever no analytics should be sent. Every tracking call returns at once with no side effects,
 * and getAnonymousId is the only member that produces a value.
 */
package com.vk.superapp.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import io.reactivex.rxjava3.core.Single

object NoOpAnalyticsBridge : SuperappAnalyticsBridge {

    /**
     * Unlike MyTrackerAnalytics, nothing here depends on initialize having run, so any call order
     * behaves the same.
     */
    override fun initialize(app: Application) {
    }

    override fun trackAppStart(appId: Long, userId: UserId, customUserId: String?) {
    }

    override fun trackAppAction(appId: Long, userId: UserId, customUserId: String?) {
    }

    override fun trackOpenApp(appId: Long, userId: UserId, queryParams: String) {
    }

    override fun trackAppLeave(appId: Long, userId: UserId) {
    }

    override fun setLaunchParams(newParams: Bundle) {
    }

    override fun trackEvent(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String,
        eventParams: Map<String, String>?
    ) {
    }

    override fun trackNamedEvent(name: String, params: MutableMap<String, String>) {
    }

    override fun trackScreen(name: String) {
    }

    override fun trackUserSession(userId: UserId) {
    }

    override fun trackUser(userId: UserId) {
    }

    /**
     * This still returns a Single, already holding a constant value, so subscribers get a result
     * without any scheduler or SDK call.
     */
    override fun getAnonymousId(context: Context): Single<String> = Single.just("")

    override fun trackError(th: Throwable) {
    }
}
