/*
 * Declares the apps API interface and, for each of its eight methods, a top-level builder that
 * creates an InternalApiMethodCall for the matching apps method, adds the arguments as named
 * request parameters and returns it as an ApiCall. Each builder's lambda parses the response
 * string with GsonHolder.gson into ApiResponse of the expected DTO, such as BaseBoolIntDto or
 * BaseOkResponseDto, and returns its response field. Nullable arguments are added only when
 * present. Most int and UserId parameters are added with an extra third argument that is handed to
 * InternalApiMethodCall unchanged.
 */
package com.vk.superapp.api.generated.apps

import com.google.gson.reflect.TypeToken
import com.vk.api.generated.apps.dto.AppsCheckInviteFriendResponseDto
import com.vk.api.generated.apps.dto.AppsInviteFriendActivityDto
import com.vk.api.generated.apps.dto.AppsIsNotificationsAllowedResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Default null values are declared only here; the overriding members in createAppsApi inherit
 * them, so callers can omit activity, appId and requestKey, and both arguments of
 * appsIsNotificationsAllowed.
 */
public interface AppsApi {
    public fun appsInviteFriend(
        userId: UserId,
        activity: AppsInviteFriendActivityDto? = null,
        appId: Int? = null,
        requestKey: String? = null,
    ): ApiCall<BaseBoolIntDto>

    /**
     * shouldSendPush has no default, so callers must pass it explicitly, even when passing null.
     */
    public fun addToGroup(
        appId: Int,
        groupId: UserId,
        shouldSendPush: Boolean?,
    ): ApiCall<BaseBoolIntDto>

    public fun appsIsNotificationsAllowed(userId: UserId? = null, appId: Int? = null):
            ApiCall<AppsIsNotificationsAllowedResponseDto>

    public fun denyNotifications(appId: Int): ApiCall<BaseOkResponseDto>

    public fun recommend(appId: Int, isRecommended: Boolean): ApiCall<BaseBoolIntDto>

    public fun checkInviteFriend(userId: UserId, appId: Int):
            ApiCall<AppsCheckInviteFriendResponseDto>

    public fun changeAppBadgeStatus(appId: Int, isBadgeAllowed: Boolean): ApiCall<BaseBoolIntDto>

    public fun allowNotifications(appId: Int): ApiCall<BaseOkResponseDto>
}

/**
 * Builds apps.addToGroup; app_id and group_id are always sent, and should_send_push only when it
 * is not null.
 */
public fun addToGroup(
    api: AppsApi,
    appId: Int,
    groupId: UserId,
    shouldSendPush: Boolean?,
): ApiCall<BaseBoolIntDto> {
    val methodCall = InternalApiMethodCall("apps.addToGroup", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java, BaseBoolIntDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<BaseBoolIntDto>).response
    })
    methodCall.addIntParam("app_id", appId, 0)
    // The third arguments are passed to InternalApiMethodCall as written and differ per method:
    // here group_id gets 1L, while checkInviteFriend gives user_id 0L.
    methodCall.addUserIdParam("group_id", groupId, 1L)
    if (shouldSendPush != null) {
        methodCall.addBooleanParam("should_send_push", shouldSendPush)
    }
    return methodCall
}

public fun allowNotifications(api: AppsApi, appId: Int): ApiCall<BaseOkResponseDto> {
    val methodCall = InternalApiMethodCall("apps.allowNotifications", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<BaseOkResponseDto>).response
    })
    methodCall.addIntParam("app_id", appId, 0)
    return methodCall
}

public fun changeAppBadgeStatus(
    api: AppsApi,
    appId: Int,
    isBadgeAllowed: Boolean,
): ApiCall<BaseBoolIntDto> {
    // Builds apps.changeAppBadgeStatus with both parameters always present.
    val methodCall = InternalApiMethodCall("apps.changeAppBadgeStatus", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java, BaseBoolIntDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<BaseBoolIntDto>).response
    })
    // Unlike every other app_id in this file, which passes 0 or 1 as a third argument, this one
    // uses the two-argument addIntParam.
    methodCall.addIntParam("app_id", appId)
    methodCall.addBooleanParam("is_badge_allowed", isBadgeAllowed)
    return methodCall
}

public fun checkInviteFriend(api: AppsApi, userId: UserId, appId: Int):
        ApiCall<AppsCheckInviteFriendResponseDto> {
    val methodCall = InternalApiMethodCall("apps.checkInviteFriend", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java,
                    AppsCheckInviteFriendResponseDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<AppsCheckInviteFriendResponseDto>).response
    })
    // user_id is added before app_id, and both are required.
    methodCall.addUserIdParam("user_id", userId, 0L)
    methodCall.addIntParam("app_id", appId, 1)
    return methodCall
}

public fun denyNotifications(api: AppsApi, appId: Int): ApiCall<BaseOkResponseDto> {
    val methodCall = InternalApiMethodCall("apps.denyNotifications", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<BaseOkResponseDto>).response
    })
    methodCall.addIntParam("app_id", appId, 0)
    return methodCall
}

public fun appsInviteFriend(
    api: AppsApi,
    userId: UserId,
    activity: AppsInviteFriendActivityDto?,
    appId: Int?,
    requestKey: String?,
): ApiCall<BaseBoolIntDto> {
    // The interface member appsInviteFriend maps to the remote method apps.inviteFriend, so the
    // builder name and the method string differ.
    val methodCall = InternalApiMethodCall("apps.inviteFriend", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java, BaseBoolIntDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<BaseBoolIntDto>).response
    })
    methodCall.addUserIdParam("user_id", userId, 0L)
    if (activity != null) {
        // The activity DTO is sent through its value property as a string parameter.
        methodCall.addStringParam("activity", activity.value)
    }
    if (appId != null) {
        methodCall.addIntParam("app_id", appId, 1)
    }
    if (requestKey != null) {
        methodCall.addStringParam("request_key", requestKey)
    }
    return methodCall
}

public fun appsIsNotificationsAllowed(
    api: AppsApi,
    userId: UserId?,
    appId: Int?,
): ApiCall<AppsIsNotificationsAllowedResponseDto> {
    val methodCall = InternalApiMethodCall("apps.isNotificationsAllowed", { responseString ->
        val type = TypeToken.getParameterized(ApiResponse::class.java,
            AppsIsNotificationsAllowedResponseDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<AppsIsNotificationsAllowedResponseDto>).response
    })
    // If both arguments are null, the call is built with no parameters at all.
    if (userId != null) {
        methodCall.addUserIdParam("user_id", userId, 1L)
    }
    if (appId != null) {
        methodCall.addIntParam("app_id", appId, 0)
    }
    return methodCall
}

public fun recommend(api: AppsApi, appId: Int, isRecommended: Boolean): ApiCall<BaseBoolIntDto> {
    val methodCall = InternalApiMethodCall("apps.recommend", { responseString ->
        val type =
            TypeToken.getParameterized(ApiResponse::class.java, BaseBoolIntDto::class.java).type
        (GsonHolder.gson.fromJson<ApiResponse<*>?>(responseString, type) as
                ApiResponse<BaseBoolIntDto>).response
    })
    methodCall.addIntParam("app_id", appId, 1)
    // is_recommended is always sent as a boolean, so both true and false reach the request.
    methodCall.addBooleanParam("is_recommended", isRecommended)
    return methodCall
}
