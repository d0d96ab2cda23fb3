/*
 * Gathers the server API contracts the SDK reaches through SuperappBridges.api, along with the app
 * id, token accessors and a story subscription stream. Three contracts are properties and the rest
 * come from getters, each returning one contract type. Tokens are read and replaced only through
 * the nullable accessors at the end.
 */
package com.vk.superapp.bridges

import com.vk.superapp.api.contract.AccountContract
import com.vk.superapp.api.contract.AnalyticsEventsContract
import com.vk.superapp.api.contract.AppApi
import com.vk.superapp.api.contract.AppMethodCaller
import com.vk.superapp.api.contract.AppNotificationsContract
import com.vk.superapp.api.contract.AppShortcutContract
import com.vk.superapp.api.contract.AuthContract
import com.vk.superapp.api.contract.AuthLabelContract
import com.vk.superapp.api.contract.CityApi
import com.vk.superapp.api.contract.EmailContract
import com.vk.superapp.api.contract.EsiaContract
import com.vk.superapp.api.contract.GoodsOrdersApi
import com.vk.superapp.api.contract.GroupIntentsApi
import com.vk.superapp.api.contract.GroupsApi
import com.vk.superapp.api.contract.PixelHitApi
import com.vk.superapp.api.contract.RestoreContract
import com.vk.superapp.api.contract.StorageContract
import com.vk.superapp.api.contract.SurveyContract
import com.vk.superapp.api.contract.UsersContract
import com.vk.superapp.api.contract.UtilsContract
import com.vk.superapp.api.contract.WebIdentityApi
import com.vk.superapp.api.contract.WebUsersApi
import com.vk.superapp.bridges.dto.StorySubscription

import io.reactivex.rxjava3.core.Observable

/**
 * API Bridge Interface
 */
interface SuperappApiBridge {
    
    val identity: WebIdentityApi
    val account: AccountContract
    val email: EmailContract
    
    /**
     * The getter names do not follow their return types (this one yields AppApi); pick a getter by
     * the contract it returns, not by its name.
     */
    fun getAdBridge(): AppApi
    fun getAppId(): Long
    fun getCacheBridge(): GroupsApi
    fun getConfigBridge(): AuthContract
    fun getContactsBridge(): AppNotificationsContract
    fun getLocationBridge(): AppMethodCaller
    fun getMiniAppsBridge(): WebUsersApi
    fun getNotificationsBridge(): RestoreContract
    fun getPermissionsBridge(): UsersContract
    fun getQrBridge(): EsiaContract
    fun getRouterBridge(): PixelHitApi
    fun getSessionBridge(): GroupIntentsApi
    fun getShortcutBridge(): AuthLabelContract
    fun getSubscriptionsBridge(): StorageContract
    fun getSuperappStorage(): SurveyContract
    fun getTapAndPayBridge(): UtilsContract
    fun getTransactionsBridge(): AnalyticsEventsContract
    fun getUserInfoBridge(): AppShortcutContract
    fun getWebViewBridge(): CityApi
    fun getPaymentsBridge(): GoodsOrdersApi
    
    /**
     * Both this reader and setAccessToken allow null, so callers must handle an absent token.
     */
    fun getAccessToken(): String?
    
    fun setAccessToken(accessToken: String?)
    
    /**
     * Returns an RxJava Observable of strings, so results may arrive as a stream of several values
     * rather than one.
     */
    fun subscribeStoryToApp(appSubscribe: StorySubscription): Observable<String>
    
    /**
     * Session token setter with no matching getter here; null is allowed.
     */
    fun setSessionToken(token: String?)
}
