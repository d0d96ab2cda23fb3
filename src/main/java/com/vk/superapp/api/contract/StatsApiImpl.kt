/*
 * Sends analytics and stat events and checks whether event tracking is on, using the generated
 * StatEvents and Stats API factories. Each method builds a fresh generated call, turns it into a
 * request with toRequest, tags some requests with markCacheable or markAuthorized, and maps the
 * typed reply to Boolean or Unit.
 */
package com.vk.superapp.api.contract

import com.google.gson.JsonElement
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.statEvents.dto.StatEventsBaseResponseDto
import com.vk.superapp.api.generated.stats.StatsApiFactory
import com.vk.superapp.api.generated.statEvents.StatEventsApiFactory
import com.vk.superapp.api.internal.extensions.markAuthorized
import com.vk.superapp.api.internal.extensions.markCacheable
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable

internal class StatsApiImpl : AnalyticsEventsContract {

    /**
     * Any reply maps to true, whatever its content, so false is never emitted. Failures reach the
     * subscriber only through the Observable's error channel.
     */
    override fun sendAnalyticsEvents(events: List<JsonElement>): Observable<Boolean> =
        StatEventsApiFactory.create()
            .addSAKMobileAnonymously(events)
            .toRequest()
            .apply { markCacheable() }
            .toObservable()
            .map { _: StatEventsBaseResponseDto -> true }

    /**
     * appId is narrowed with toInt, so values above Int.MAX_VALUE wrap (2147483648 becomes
     * -2147483648). The result is true only when the reply equals BaseOkResponseDto.OK.
     */
    override fun getEventsEnabled(appId: Long): Observable<Boolean> =
        StatsApiFactory.create()
            .trackVisitor(appId.toInt())
            .toRequest()
            .toObservable()
            .map { dto: BaseOkResponseDto -> dto == BaseOkResponseDto.OK }

    /**
     * appId is not used here, and the second trackEvents argument is null.
     */
    override fun sendRawEvents(events: String, appId: Long): Observable<Any> =
        StatsApiFactory.create()
            .trackEvents(events, null)
            .toRequest()
            .apply {
                // apply returns the same request, so the tag from markAuthorized stays on the
                // object that toObservable then runs.
                markAuthorized()
            }
            .toObservable()
            .map { _: BaseOkResponseDto -> Unit }

    /**
     * Same mapping as sendAnalyticsEvents, but this call goes through add with a null second
     * argument and is tagged with markAuthorized, not markCacheable.
     */
    override fun queueEvents(events: List<JsonElement>): Observable<Boolean> =
        StatEventsApiFactory.create()
            .add(events, null)
            .toRequest()
            .apply { markAuthorized() }
            .toObservable()
            .map { _: StatEventsBaseResponseDto -> true }

    /**
     * addAnonymously with the markCacheable tag. Any reply maps to true.
     */
    override fun flushEvents(events: List<JsonElement>): Observable<Boolean> =
        StatEventsApiFactory.create()
            .addAnonymously(events)
            .toRequest()
            .apply { markCacheable() }
            .toObservable()
            .map { _: StatEventsBaseResponseDto -> true }

    /**
     * statEventsAddSAKMobile with the markAuthorized tag. Any reply maps to true.
     */
    override fun dropEvents(events: List<JsonElement>): Observable<Boolean> =
        StatEventsApiFactory.create()
            .statEventsAddSAKMobile(events)
            .toRequest()
            .apply { markAuthorized() }
            .toObservable()
            .map { _: StatEventsBaseResponseDto -> true }
}
