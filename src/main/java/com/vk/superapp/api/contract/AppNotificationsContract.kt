/*
 * Declares the per-app notification permission calls, each answering with a Boolean stream.
 */
package com.vk.superapp.api.contract

import io.reactivex.rxjava3.core.Observable

interface AppNotificationsContract {
    fun allowNotifications(appId: Long): Observable<Boolean>
    fun denyNotifications(appId: Long): Observable<Boolean>
    fun isNotificationsAllowed(appId: Long): Observable<Boolean>
}
