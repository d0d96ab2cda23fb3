/*
 * Implements AppNotificationsContract over the generated apps API: each call builds a request for
 * the app id, runs it as an Observable and maps the answer to a Boolean.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.apps.createAppsApi
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Observable

internal class AppsContractImpl : AppNotificationsContract {

    override fun allowNotifications(appId: Long): Observable<Boolean> {
        // toInt keeps only the low 32 bits of appId, so ids must fit in an Int to reach the server
        // unchanged; a reply other than BaseOkResponseDto.OK maps to false.
        return createAppsApi().allowNotifications(appId.toInt()).toRequest().toObservable()
            .map { response -> response == BaseOkResponseDto.OK }
    }

    override fun denyNotifications(appId: Long): Observable<Boolean> {
        return createAppsApi().denyNotifications(appId.toInt()).toRequest().toObservable()
            .map { response -> response == BaseOkResponseDto.OK }
    }

    override fun isNotificationsAllowed(appId: Long): Observable<Boolean> {
        // Returns the answer's isAllowed flag directly instead of comparing against OK like the
        // two calls above.
        return createAppsApi().appsIsNotificationsAllowed(appId = appId.toInt()).toRequest().toObservable()
            .map { response -> response.isAllowed }
    }
}
