/*
 * Declares two per-app calls: setting a short name, answered by a Boolean, and fetching
 * AppPermissions.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.app.AppPermissions
import io.reactivex.rxjava3.core.Observable

interface AppShortcutContract {
    fun setAppShortName(appId: Long, name: String): Observable<Boolean>
    fun getAppInfo(appId: Long): Observable<AppPermissions>
}
