/*
 * Declares the requests a host makes for an embedded app: loading app data and launch parameters,
 * checking and changing its permissions and its favorite or added state, inviting users, reporting
 * lifecycle events, resolving URLs, and handling leaderboards, orders and subscriptions. Results
 * arrive only by subscribing to the returned RxJava streams. Most methods return an Observable,
 * and the last three return a Single that emits one value or an error. The interface holds no
 * state and imposes no order of calls, so each method can be used on its own.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.AppFields
import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.dto.app.PurchaseItem
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.user.CheckInviteUserData
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.app.OrdersCancelUserSubscription
import com.vk.superapp.api.internal.requests.app.PurchaseResult
import com.vk.superapp.api.internal.requests.app.SubscriptionConfirmResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

interface AppApi {
    /**
     * Emits the app; subscribers must handle errors.
     */
    fun sendAppsGet(appId: Long, ref: String? = null, appFields: List<AppFields>? = null): Observable<WebApiApplication>
    /**
     * Takes an Int app id, unlike most methods here, which take Long. A caller holding a Long id
     * has to convert it, and checkAppInstalled requires the same.
     */
    fun getAppInfo(appId: Int): Observable<ActionMenuApps>
    fun checkAppFavorite(appId: Long): Observable<Boolean>
    fun getAppParams(appId: Long, name: String): Observable<Map<String, String>>
    fun getScopeAccess(appId: Long, scopes: List<String>): Observable<Map<String, Boolean>>
    fun isAppAdded(appId: Long): Observable<Boolean>
    fun isAllowed(appId: Long): Observable<Boolean>
    fun isAppEnabled(appId: Long): Observable<Boolean>
    fun removeApp(appId: Long): Observable<Boolean>
    /**
     * Yields a BaseBoolIntDto rather than a Boolean, so callers must interpret the result
     * themselves.
     */
    fun setAllowed(appId: Long, isAllowed: Boolean): Observable<BaseBoolIntDto>
    fun sendAppRequest(appId: Long, userTo: UserId, message: String, requestKey: String): Observable<Boolean>
    fun sendRequestToUsers(appId: Long, userIds: List<UserId>, requestKey: String): Observable<Boolean>
    fun searchUsers(appId: Long, offset: Int, count: Int, query: String): Observable<List<WebUserShortInfo>>
    fun setGroupPush(appId: Long, groupId: Long, shouldSendPush: Boolean): Observable<Boolean>
    fun sendLifecycleEvent(appId: Long, event: AppLifecycleEvent, actionType: String): Observable<Boolean>
    /**
     * ownerId defaults to UserId.DEFAULT and ref defaults to null, so a call with only appId and
     * url uses both defaults.
     */
    fun sendGetEmbeddedUrl(appId: Long, url: String, ownerId: UserId = UserId.DEFAULT, ref: String? = null): Observable<WebAppEmbeddedUrl>
    fun sendAppResolveByUrl(url: String, ref: String? = null): Observable<ResolvingResult>
    fun suggestAction(appId: Long, url: String): Observable<AddActionSuggestion>
    fun getGroupAppCode(groupId: Long, appId: Long, code: String, type: String): Observable<JSONObject>
    fun getLaunchParams(appId: Long, referrer: String, groupId: Long?): Observable<AppLaunchParams>
    fun getLeaderboard(appId: Long, global: Int, userResult: Int): Observable<List<WebGameLeaderboard>>
    /**
     * orderId may be null here and in the next two methods.
     */
    fun getSubscriptionItem(appId: Long, subscriptionId: Int, orderId: Int?): Observable<PurchaseResult>
    fun getOrderItem(appId: Long, itemId: String, orderId: Int?): Observable<PurchaseResult>
    fun getOrderDetails(appId: Long, itemId: String, orderId: Int?): Observable<PurchaseItem>
    fun getGameSubscription(appId: Long, subscriptionId: Int): Observable<GameSubscription>
    fun cancelUserSubscription(appId: Long, subscriptionId: Int): Observable<OrdersCancelUserSubscription.CancelResult>
    fun confirmAppRequest(userId: UserId, appId: Long, requestKey: String): Observable<Boolean>
    fun confirmSubscription(appId: Long, orderId: Int, confirmHash: String): Observable<SubscriptionConfirmResult>
    /**
     * Unlike confirmSubscription, this also carries an AutoBuyStatus along with the order id and
     * confirm hash.
     */
    fun confirmOrder(appId: Long, orderId: Int, confirmHash: String, autoBuyStatus: AutoBuyStatus): Observable<ConfirmResult>
    fun getAppUserInfo(userId: UserId, appId: Long): Observable<CheckInviteUserData>
    /**
     * From here on, each method returns a Single, which emits exactly one value or one error,
     * rather than an Observable.
     */
    fun getSecretHash(appId: Long, requestId: String): Single<AppsSecretHash>
    fun setRecommended(appId: Long, isRecommended: Boolean): Single<BaseBoolIntDto>
    fun checkAppInstalled(appId: Int): Single<Boolean>
}
