/*
 * Forwards superapp analytics calls to the MyTracker SDK. Mini-app lifecycle calls (open, start,
 * action, leave and custom events) build a MiniAppEventBuilder event keyed by the app id and the
 * user id. Screen and named calls send plain tracker events whose names get
 * config.eventsNamePrefix and whose params get a pkg entry. initialize must run before trackScreen
 * or trackNamedEvent, because both read the lateinit context that it sets. setLaunchParams only
 * updates the tracker's global params.
 */
package com.vk.superapp.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.my.tracker.MyTracker
import com.my.tracker.miniapps.MiniAppEventBuilder
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isValid
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

class MyTrackerAnalytics(private val config: MyTrackerAnalyticsConfig) : SuperappAnalyticsBridge {

    @Volatile
    private var initialized: Boolean = false

    /**
     * Set only by initialize. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why screen and named events need initialize first.
     */
    private lateinit var context: Application

    fun logError(throwable: Throwable) {
        Log.e("MyTrackerLog", throwable.message.toString(), throwable)
    }

    override fun trackUser(userId: UserId) {
        trackScreen("Login")
    }

    override fun trackError(th: Throwable) {
        // Logging happens in every build. Only debug builds also crash, because the throw inside
        // the posted runnable escapes on the main looper.
        logError(th)
        if (SuperappApiCore.isDebug) {
            // Rethrow on the main thread so the error is not swallowed
            Handler(Looper.getMainLooper()).post { throw th }
        }
    }

    override fun trackOpenApp(appId: Long, userId: UserId, queryParams: String) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(appId.toString(), userId.value.toString())
                .openEvent(queryParams)
                .build()
        )
    }

    override fun trackAppStart(appId: Long, userId: UserId, customUserId: String?) {
        var builder = MiniAppEventBuilder.newEventBuilder(
            appId.toString(),
            userId.toString()
        ).loginEvent()
        // The custom user id is attached only when it is non-null; otherwise the login builder is
        // kept as it is.
        builder = customUserId?.let {
            builder.withCustomUserId(it)
        } ?: builder
        MyTracker.trackMiniAppEvent(builder.build())
    }

    override fun trackUserSession(userId: UserId) {
        trackScreen("Registration")
    }

    override fun trackEvent(
        appId: Long,
        userId: UserId,
        customUserId: String?,
        eventName: String,
        eventParams: Map<String, String>?
    ) {
        var builder = MiniAppEventBuilder.newEventBuilder(
            appId.toString(),
            userId.value.toString()
        ).customEvent(eventName)
        // Each optional field is applied only when present, and builder is reassigned to the
        // builder that the call returns.
        builder = customUserId?.let {
            builder.withCustomUserId(it)
        } ?: builder
        builder = eventParams?.let {
            builder.withEventParams(it)
        } ?: builder
        MyTracker.trackMiniAppEvent(builder.build())
    }

    override fun trackScreen(name: String) {
        // With the default prefix, trackScreen("Login") sends the event SAK_Login with params {pkg
        // = the app's package name}.
        MyTracker.trackEvent(config.eventsNamePrefix + name, mutableMapOf("pkg" to context.packageName))
    }

    override fun getAnonymousId(context: Context): Single<String> {
        // fromCallable defers the SDK call until subscription, and subscribeOn moves it to the io
        // scheduler, so the lookup does not run on the subscriber's thread.
        return Single.fromCallable { MyTracker.getInstanceId(context) }.subscribeOn(Schedulers.io())
    }

    override fun initialize(app: Application) {
        if (config.shouldInitialize) {
            // trackerId must be non-null whenever shouldInitialize is true; otherwise the !!
            // throws before context is set.
            MyTracker.initTracker(config.trackerId!!, app)
        }

        // context is assigned before the initialize event is sent, because trackNamedEvent reads
        // it.
        context = app
        initialized = true
        trackNamedEvent("initialize", mutableMapOf("device_id" to SuperappApiCore.userAgent))
    }

    override fun trackAppLeave(appId: Long, userId: UserId) {
        MyTracker.trackMiniAppEvent(
            MiniAppEventBuilder.newEventBuilder(
                appId.toString(),
                userId.value.toString()
            ).closeEvent().build()
        )
    }

    override fun trackNamedEvent(name: String, params: MutableMap<String, String>) {
        // This writes into the caller's map and replaces any pkg value it already held.
        params["pkg"] = context.packageName
        MyTracker.trackEvent(config.eventsNamePrefix + name, params)
    }

    override fun trackAppAction(appId: Long, userId: UserId, customUserId: String?) {
        var builder = MiniAppEventBuilder.newEventBuilder(
            appId.toString(),
            userId.value.toString()
        ).registrationEvent()
        builder = customUserId?.let {
            builder.withCustomUserId(it)
        } ?: builder
        MyTracker.trackMiniAppEvent(builder.build())
    }

    override fun setLaunchParams(newParams: Bundle) {
        // A missing USER_ID entry or an invalid id leaves the tracker params untouched.
        newParams.getParcelable<UserId>("USER_ID")?.let { userId ->
            if (userId.isValid()) {
                val userIdStr = userId.toString()
                val trackerParams = MyTracker.getTrackerParams()
                // Append the id to the already known custom user ids, keeping their order
                val set: MutableSet<String?> =
                    trackerParams.getCustomUserIds()
                        ?.toMutableSet() ?: mutableSetOf()
                // Adding an id that is already present changes nothing: known ids [a, b] plus b
                // stay [a, b], while c gives [a, b, c].
                set.add(userIdStr)
                trackerParams.setCustomUserIds(set.toTypedArray<String?>())
                trackerParams.setVkId(userIdStr)
            }
        }
    }
}
