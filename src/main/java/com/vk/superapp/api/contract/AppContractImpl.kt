/*
 * Exposes app, invite, purchase, subscription, leaderboard and scope operations as RxJava streams.
 * The class holds no fields, so calls share no state and need no order: each builds its request
 * from its arguments alone. Two methods bypass the request layer here: checkAppInstalled answers
 * with a constant, and sendAppResolveByUrl hands off to AppScreenResolver. Calls into the
 * generated apps API narrow Long app ids to Int, and their BaseBoolIntDto answers are either
 * passed through raw or folded to Boolean by the private helpers near the end.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.apps.dto.AppsCheckInviteFriendResponseDto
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
import com.vk.superapp.api.generated.apps.createAppsApi
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.AppScreenResolver
import com.vk.superapp.api.internal.extensions.toRequest
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.AppAddToMenuRequest
import com.vk.superapp.api.internal.requests.app.AppConfirmPolicyRequest
import com.vk.superapp.api.internal.requests.app.AppLaunchParamsRequest
import com.vk.superapp.api.internal.requests.app.AppSetActionShownRequest
import com.vk.superapp.api.internal.requests.app.AppUninstallRequest
import com.vk.superapp.api.internal.requests.app.AppWidgetPreviewRequest
import com.vk.superapp.api.internal.requests.app.AppsCheckAllowedScopesRequest
import com.vk.superapp.api.internal.requests.app.AppsGetActionMenuRequest
import com.vk.superapp.api.internal.requests.app.AppsGetEmbeddedUrlRequest
import com.vk.superapp.api.internal.requests.app.AppsGetFriendsListRequest
import com.vk.superapp.api.internal.requests.app.AppsGetRequest
import com.vk.superapp.api.internal.requests.app.AppsSendRequest
import com.vk.superapp.api.internal.requests.app.CheckOwnershipRequest
import com.vk.superapp.api.internal.requests.app.CheckSubscriptionRequest
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.app.ConfirmSubscriptionRequest
import com.vk.superapp.api.internal.requests.app.GetAppParamsRequest
import com.vk.superapp.api.internal.requests.app.GetGameSubscriptionRequest
import com.vk.superapp.api.internal.requests.app.GetPurchaseResultRequest
import com.vk.superapp.api.internal.requests.app.GetSecretHashRequest
import com.vk.superapp.api.internal.requests.app.GetSubscriptionItemRequest
import com.vk.superapp.api.internal.requests.app.LeaderboardRequest
import com.vk.superapp.api.internal.requests.app.OrderConfirmRequest
import com.vk.superapp.api.internal.requests.app.OrderCreateRequest
import com.vk.superapp.api.internal.requests.app.OrdersCancelUserSubscription
import com.vk.superapp.api.internal.requests.app.PurchaseResult
import com.vk.superapp.api.internal.requests.app.SubscriptionConfirmResult
import com.vk.superapp.api.internal.requests.app.SuggestActionRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject

/**
 * Implements AppApi. Most methods wrap a request object in WebApiRequest, as a Single or an
 * Observable to match the interface. The rest call the generated apps API through
 * toRequest.
 */
internal class AppContractImpl : AppApi {

    /**
     * Maps the invite-check DTO for getAppUserInfo. A null name becomes an empty string, and so
     * does a null photo or a photo with a null url, so the result never carries null for either
     * field.
     */
    private fun AppsCheckInviteFriendResponseDto.toUserShortInfo() =
        CheckInviteUserData(
            name ?: "",
            photo?.url ?: ""
        )

    override fun getSecretHash(appId: Long, requestId: String): Single<AppsSecretHash> {
        // Unlike most methods here, this returns a Single, so it emits one value or an error.
        return WebApiRequest.toSingle(GetSecretHashRequest(appId, requestId))
    }

    override fun searchUsers(
        appId: Long,
        offset: Int,
        count: Int,
        query: String
    ): Observable<List<WebUserShortInfo>> {
        // offset and count page through the results and go to the request unchanged along with
        // query.
        return WebApiRequest.toObservable(AppsGetFriendsListRequest(appId, offset, count, query))
    }

    override fun sendRequestToUsers(
        appId: Long,
        userIds: List<UserId>,
        requestKey: String
    ): Observable<Boolean> {
        // Uses the AppsSendRequest constructor that takes a list of recipients and no message
        // text.
        return WebApiRequest.toObservable(AppsSendRequest(appId, userIds, requestKey))
    }

    override fun sendAppRequest(
        appId: Long,
        userTo: UserId,
        message: String,
        requestKey: String
    ): Observable<Boolean> {
        // Uses the AppsSendRequest constructor that takes one recipient plus a message.
        return WebApiRequest.toObservable(AppsSendRequest(appId, userTo, message, requestKey))
    }

    override fun sendLifecycleEvent(
        appId: Long,
        event: AppLifecycleEvent,
        actionType: String
    ): Observable<Boolean> {
        return WebApiRequest.toObservable(AppSetActionShownRequest(appId, event, actionType))
    }

    override fun sendAppsGet(appId: Long, ref: String?, appFields: List<AppFields>?): Observable<WebApiApplication> {
        // ref and appFields may be null and are handed to AppsGetRequest as given.
        return WebApiRequest.toObservable(AppsGetRequest(appId, ref, appFields))
    }

    // Always reports that the app is not installed.
    override fun checkAppInstalled(appId: Int): Single<Boolean> {
        // appId is not read, and Single.just holds its value from creation, so no request is made.
        return Single.just(false)
    }

    override fun checkAppFavorite(appId: Long): Observable<Boolean> {
        // The favorite state is answered by CheckOwnershipRequest.
        return WebApiRequest.toObservable(CheckOwnershipRequest(appId))
    }

    override fun isAppEnabled(appId: Long): Observable<Boolean> {
        return WebApiRequest.toObservable(CheckSubscriptionRequest(appId))
    }

    override fun removeApp(appId: Long): Observable<Boolean> {
        return WebApiRequest.toObservable(AppUninstallRequest(appId))
    }

    override fun getGroupAppCode(
        groupId: Long,
        appId: Long,
        code: String,
        type: String
    ): Observable<JSONObject> {
        return WebApiRequest.toObservable(AppWidgetPreviewRequest(groupId, appId, code, type))
    }

    override fun getAppUserInfo(
        userId: UserId,
        appId: Long
    ): Observable<CheckInviteUserData> {
        // The generated API takes an Int, so appId goes through toInt(), which keeps only the low
        // 32 bits; ids must lie within Int range to go out unchanged (for example, 2147483648
        // would become -2147483648).
        return WebApiRequest.toObservable(
            createAppsApi().checkInviteFriend(userId, appId.toInt()).toRequest()
        )
            .map {
                // Converts each emitted DTO with toUserShortInfo, so missing fields arrive as
                // empty strings.
                it.toUserShortInfo()
            }
    }

    override fun setGroupPush(appId: Long, groupId: Long, shouldSendPush: Boolean): Observable<Boolean> {
        // groupId is wrapped in UserId for the generated call, and the answer is folded by
        // toBoolean, so only YES gives true.
        return WebApiRequest.toObservable(
            createAppsApi().addToGroup(appId.toInt(), UserId(groupId), shouldSendPush).toRequest()
        )
            .map { it.toBoolean() }
    }

    /**
     * This method alone takes an Int app id, so no narrowing happens here.
     */
    override fun getAppInfo(appId: Int): Observable<ActionMenuApps> {
        return WebApiRequest.toObservable(AppsGetActionMenuRequest(appId))
    }

    override fun setRecommended(appId: Long, isRecommended: Boolean): Single<BaseBoolIntDto> {
        // The raw BaseBoolIntDto is returned as a Single without folding to Boolean, so callers
        // compare it against YES themselves.
        return WebApiRequest.toSingle(
            createAppsApi().recommend(appId.toInt(), isRecommended).toRequest()
        )
    }

    override fun setAllowed(appId: Long, isAllowed: Boolean): Observable<BaseBoolIntDto> {
        // Like setRecommended, this passes the raw BaseBoolIntDto through, but as an Observable.
        return WebApiRequest.toObservable(
            createAppsApi().changeAppBadgeStatus(appId.toInt(), isAllowed).toRequest()
        )
    }

    override fun isAppAdded(appId: Long): Observable<Boolean> {
        return WebApiRequest.toObservable(AppAddToMenuRequest(appId))
    }

    override fun getLaunchParams(
        appId: Long,
        referrer: String,
        groupId: Long?
    ): Observable<AppLaunchParams> {
        // groupId is optional and goes to AppLaunchParamsRequest as given, null included.
        return WebApiRequest.toObservable(AppLaunchParamsRequest(appId, referrer, groupId))
    }

    override fun isAllowed(appId: Long): Observable<Boolean> {
        return WebApiRequest.toObservable(AppConfirmPolicyRequest(appId))
    }

    override fun cancelUserSubscription(
        appId: Long,
        subscriptionId: Int
    ): Observable<OrdersCancelUserSubscription.CancelResult> {
        // appId is narrowed with toInt() for this request's constructor; subscriptionId is already
        // an Int.
        return WebApiRequest.toObservable(OrdersCancelUserSubscription(appId.toInt(), subscriptionId))
    }

    override fun confirmOrder(
        appId: Long,
        orderId: Int,
        confirmHash: String,
        autoBuyStatus: AutoBuyStatus
    ): Observable<ConfirmResult> {
        // The confirm hash and the chosen auto-buy status go out together with the order id.
        return WebApiRequest.toObservable(OrderConfirmRequest(appId, orderId, confirmHash, autoBuyStatus))
    }

    override fun getAppParams(appId: Long, name: String): Observable<Map<String, String>> {
        return WebApiRequest.toObservable(GetAppParamsRequest(name))
    }

    override fun sendAppResolveByUrl(url: String, ref: String?): Observable<ResolvingResult> {
        // Resolution is delegated to AppScreenResolver rather than built as a WebApiRequest here;
        // ref may be null.
        return AppScreenResolver.resolve(url, ref)
    }

    override fun getOrderDetails(appId: Long, itemId: String, orderId: Int?): Observable<PurchaseItem> {
        // The order details are produced by OrderCreateRequest; orderId is optional.
        return WebApiRequest.toObservable(OrderCreateRequest(appId, itemId, orderId))
    }

    override fun getOrderItem(appId: Long, itemId: String, orderId: Int?): Observable<PurchaseResult> {
        // Same arguments as getOrderDetails, but builds GetPurchaseResultRequest and yields a
        // PurchaseResult.
        return WebApiRequest.toObservable(GetPurchaseResultRequest(appId, itemId, orderId))
    }

    override fun getSubscriptionItem(appId: Long, subscriptionId: Int, orderId: Int?): Observable<PurchaseResult> {
        // Keyed by subscriptionId instead of an item id, with the same optional orderId.
        return WebApiRequest.toObservable(GetSubscriptionItemRequest(appId, subscriptionId, orderId))
    }

    override fun suggestAction(appId: Long, url: String): Observable<AddActionSuggestion> {
        return WebApiRequest.toObservable(SuggestActionRequest(appId, url))
    }

    override fun getLeaderboard(appId: Long, global: Int, userResult: Int): Observable<List<WebGameLeaderboard>> {
        // global and userResult are Ints passed to LeaderboardRequest unchanged.
        return WebApiRequest.toObservable(LeaderboardRequest(appId, global, userResult))
    }

    override fun confirmAppRequest(userId: UserId, appId: Long, requestKey: String): Observable<Boolean> {
        // requestKey goes out as the invite's request key. The response is folded to true only for
        // YES.
        return WebApiRequest.toObservable(
            createAppsApi().appsInviteFriend(userId, appId = appId.toInt(), requestKey = requestKey).toRequest()
        )
            .map { it.toBooleanResult() }
    }

    override fun sendGetEmbeddedUrl(
        appId: Long,
        url: String,
        ownerId: UserId,
        ref: String?
    ): Observable<WebAppEmbeddedUrl> {
        // ownerId is required, while ref may be null.
        return WebApiRequest.toObservable(AppsGetEmbeddedUrlRequest(appId, url, ownerId, ref))
    }

    override fun confirmSubscription(appId: Long, orderId: Int, confirmHash: String): Observable<SubscriptionConfirmResult> {
        // Takes no auto-buy status, unlike confirmOrder.
        return WebApiRequest.toObservable(ConfirmSubscriptionRequest(appId, orderId, confirmHash))
    }

    override fun getGameSubscription(appId: Long, subscriptionId: Int): Observable<GameSubscription> {
        return WebApiRequest.toObservable(GetGameSubscriptionRequest(appId, subscriptionId))
    }

    /**
     * Used by confirmAppRequest and maps only YES to true; any other value, for example NO, gives
     * false.
     */
    private fun BaseBoolIntDto.toBooleanResult(): Boolean = this == BaseBoolIntDto.YES
    /**
     * Identical to toBooleanResult but used by setGroupPush.
     */
    private fun BaseBoolIntDto.toBoolean(): Boolean = this == BaseBoolIntDto.YES

    override fun getScopeAccess(appId: Long, scopes: List<String>): Observable<Map<String, Boolean>> {
        // The scope list is sent as one comma-joined string; for example, ["friends", "photos"]
        // becomes "friends,photos".
        return WebApiRequest.toObservable(AppsCheckAllowedScopesRequest(appId, scopes.joinToString(",")))
    }
}
