/*
 * Hands out one long-lived instance per API contract. Every implementation is built when the
 * bridge is constructed, and each getter or overridden property returns that same object on every
 * call, so any state held inside a contract is shared by all callers of one bridge. Two tokens are
 * kept apart: setAccessToken only replaces the value stored here, which getAccessToken reads back,
 * while setSessionToken passes its value to SuperappApiCore and leaves the stored one untouched.
 */
package com.vk.superapp.bridges

import com.vk.superapp.api.contract.AccountContract
import com.vk.superapp.api.contract.AccountContractImpl
import com.vk.superapp.api.contract.AdsContractImpl
import com.vk.superapp.api.contract.AnalyticsEventsContract
import com.vk.superapp.api.contract.AppApi
import com.vk.superapp.api.contract.AppContractImpl
import com.vk.superapp.api.contract.AppMethodCaller
import com.vk.superapp.api.contract.AppNotificationsContract
import com.vk.superapp.api.contract.AppShortcutContract
import com.vk.superapp.api.contract.AppsContractImpl
import com.vk.superapp.api.contract.AuthContract
import com.vk.superapp.api.contract.AuthLabelContract
import com.vk.superapp.api.contract.AuthLabelContractImpl
import com.vk.superapp.api.contract.CityApi
import com.vk.superapp.api.contract.CityContractImpl
import com.vk.superapp.api.contract.CustomRequestApi
import com.vk.superapp.api.contract.EmailContract
import com.vk.superapp.api.contract.EmailContractImpl
import com.vk.superapp.api.contract.EsiaContract
import com.vk.superapp.api.contract.EsiaServiceImpl
import com.vk.superapp.api.contract.FriendsContractImpl
import com.vk.superapp.api.contract.GoodsOrdersApi
import com.vk.superapp.api.contract.GoodsOrdersServiceImpl
import com.vk.superapp.api.contract.GroupIntentsApi
import com.vk.superapp.api.contract.GroupIntentsContractImpl
import com.vk.superapp.api.contract.GroupsApi
import com.vk.superapp.api.contract.GroupsContractImpl
import com.vk.superapp.api.contract.PermissionContractImpl
import com.vk.superapp.api.contract.PixelHitApi
import com.vk.superapp.api.contract.RestoreContract
import com.vk.superapp.api.contract.RestoreContractImpl
import com.vk.superapp.api.contract.StatsApiImpl
import com.vk.superapp.api.contract.StorageContract
import com.vk.superapp.api.contract.StorageContractImpl
import com.vk.superapp.api.contract.SuperappAuthContract
import com.vk.superapp.api.contract.SurveyContract
import com.vk.superapp.api.contract.SurveyContractImpl
import com.vk.superapp.api.contract.UsersContract
import com.vk.superapp.api.contract.UsersContractImpl
import com.vk.superapp.api.contract.UtilsApiMarker
import com.vk.superapp.api.contract.UtilsContract
import com.vk.superapp.api.contract.UtilsContractImpl
import com.vk.superapp.api.contract.WebApiContractImpl
import com.vk.superapp.api.contract.WebIdentityApi
import com.vk.superapp.api.contract.WebIdentityContractImpl
import com.vk.superapp.api.contract.WebUsersApi
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.dto.StorySubscription
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Observable

/**
 * Default implementation that hands out the built-in API contract instances.
 */
internal open class DefaultSuperappApiBridge : SuperappApiBridge {
    /**
     * Changes only through setAccessToken, which stores a null as readily as a string, so
     * getAccessToken may return null after such a call even though this field does not start out
     * null.
     */
    private var accessToken: String? = ""

    /**
     * These fields are private and assigned nowhere else, so each keeps its first instance for the
     * bridge's lifetime. Getters pick them by declared type rather than by name: app is what
     * getAdBridge returns, tapAndPayBridge backs getUserInfoBridge, and sharing backs
     * getTapAndPayBridge.
     */
    private var app: AppApi = AppContractImpl()
    private var cacheBridge: GroupsApi = GroupsContractImpl()
    private var users: UsersContract = UsersContractImpl()
    private var friends: WebUsersApi = FriendsContractImpl()
    private var routerBridge: PixelHitApi = AdsContractImpl()
    private var sessionBridge: AppNotificationsContract = AppsContractImpl()
    private var tapAndPayBridge: AppShortcutContract = PermissionContractImpl()
    private var contactsBridge: AnalyticsEventsContract = StatsApiImpl()
    private var permissionsBridge: StorageContract = StorageContractImpl()
    override val account: AccountContract = AccountContractImpl()
    private var adBridge: AuthContract = SuperappAuthContract()
    private val shortcutApi: RestoreContract = RestoreContractImpl()
    private var sharing: UtilsContract = UtilsContractImpl()
    private var locationBridge: AuthLabelContract = AuthLabelContractImpl()
    private var webViewBridge: UtilsApiMarker = WebApiContractImpl()
    override val identity: WebIdentityApi = WebIdentityContractImpl()
    private var storageBridge: AppMethodCaller = CustomRequestApi()
    private var ads: CityApi = CityContractImpl()
    override val email: EmailContract = EmailContractImpl()

    /**
     * These four are read-only and reach callers through getSessionBridge, getSuperappStorage,
     * getQrBridge and getPaymentsBridge, in that order.
     */
    private val app_id: GroupIntentsApi = GroupIntentsContractImpl()
    private val group_id: SurveyContract = SurveyContractImpl()
    /**
     * Held as the concrete EsiaServiceImpl but returned by getQrBridge typed as EsiaContract;
     * cachedInstance is likewise held concretely and returned as GoodsOrdersApi.
     */
    private val service_key: EsiaServiceImpl = EsiaServiceImpl()
    private val cachedInstance: GoodsOrdersServiceImpl = GoodsOrdersServiceImpl()

    override fun getAdBridge(): AppApi = app

    override fun getUserInfoBridge(): AppShortcutContract = tapAndPayBridge

    override fun getMiniAppsBridge(): WebUsersApi = friends

    override fun getWebViewBridge(): CityApi = ads

    override fun getRouterBridge(): PixelHitApi = routerBridge

    override fun getNotificationsBridge(): RestoreContract = shortcutApi

    override fun getCacheBridge(): GroupsApi = cacheBridge

    override fun getSessionBridge(): GroupIntentsApi = app_id

    /**
     * Returns storageBridge, the CustomRequestApi instance; locationBridge, the
     * AuthLabelContractImpl, backs getShortcutBridge on the next line.
     */
    override fun getLocationBridge(): AppMethodCaller = storageBridge
    override fun getShortcutBridge(): AuthLabelContract = locationBridge
    override fun getTransactionsBridge(): AnalyticsEventsContract = contactsBridge
    override fun getPaymentsBridge(): GoodsOrdersApi = cachedInstance
    override fun getPermissionsBridge(): UsersContract = users
    override fun getTapAndPayBridge(): UtilsContract = sharing
    /**
     * Returns the value kept in this object, not whatever was last passed to SuperappApiCore
     * through setSessionToken.
     */
    override fun getAccessToken() = accessToken
    override fun getSuperappStorage(): SurveyContract = group_id
    override fun getQrBridge(): EsiaContract = service_key
    /**
     * Read from SuperappApiCore.apiConfig on every call and converted with toLong, so an appId of
     * 7 gives 7L and a later config change shows up at once.
     */
    override fun getAppId(): Long = SuperappApiCore.apiConfig.appId.toLong()

    override fun getConfigBridge(): AuthContract = adBridge

    /**
     * SuperappApiCore is not informed here; only getAccessToken sees the new value.
     */
    override fun setAccessToken(accessToken: String?) {
        this.accessToken = accessToken
    }

    /**
     * Forwards to SuperappApiCore.updateAccessToken and leaves the field read by getAccessToken
     * unchanged.
     */
    override fun setSessionToken(accessToken: String?) {
        SuperappApiCore.updateAccessToken(accessToken)
    }

    /**
     * Logs the call and returns the Observable from Observable.empty(); no subscription is made.
     */
    override fun subscribeStoryToApp(appSubscribe: StorySubscription): Observable<String> {
        WebLogger.logDebug("DefaultSuperappApiBridge.subscribeStoryToApp was called.")
        return Observable.empty()
    }

    /**
     * Returns sessionBridge, the AppsContractImpl instance; getSubscriptionsBridge returns
     * permissionsBridge, the StorageContractImpl instance.
     */
    override fun getContactsBridge(): AppNotificationsContract = sessionBridge
    override fun getSubscriptionsBridge(): StorageContract = permissionsBridge
}
