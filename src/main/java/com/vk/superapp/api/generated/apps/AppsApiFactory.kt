/*
 * Provides createAppsApi, which returns a new stateless anonymous AppsApi. Each of its members
 * forwards its arguments unchanged to the top-level builder of the same name and passes itself as
 * the api argument. The overrides declare no default values, so defaults come from the interface.
 * Every forward resolves to the top-level function because it passes one more argument than the
 * member accepts; dropping this would make a member call itself.
 */
package com.vk.superapp.api.generated.apps

import com.vk.api.generated.apps.dto.AppsCheckInviteFriendResponseDto
import com.vk.api.generated.apps.dto.AppsInviteFriendActivityDto
import com.vk.api.generated.apps.dto.AppsIsNotificationsAllowedResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.dto.common.id.UserId

public fun createAppsApi(): AppsApi = object : AppsApi {
    // activity, appId and requestKey may arrive as nulls from the interface defaults and are
    // passed on, so the builder omits them.
    override fun appsInviteFriend(
        userId: UserId,
        activity: AppsInviteFriendActivityDto?,
        appId: Int?,
        requestKey: String?,
    ): ApiCall<BaseBoolIntDto> = appsInviteFriend(this, userId, activity, appId, requestKey)

    override fun addToGroup(
        appId: Int,
        groupId: UserId,
        shouldSendPush: Boolean?,
    ): ApiCall<BaseBoolIntDto> = addToGroup(this, appId, groupId, shouldSendPush)

    // Both arguments may be null; forwarding them unchanged keeps the builder's rule of adding
    // user_id and app_id only when present.
    override fun appsIsNotificationsAllowed(userId: UserId?, appId: Int?):
            ApiCall<AppsIsNotificationsAllowedResponseDto> = appsIsNotificationsAllowed(this, userId,
            appId)

    override fun denyNotifications(appId: Int): ApiCall<BaseOkResponseDto> =
        denyNotifications(this, appId)

    override fun recommend(appId: Int, isRecommended: Boolean): ApiCall<BaseBoolIntDto> =
        recommend(this, appId, isRecommended)

    override fun checkInviteFriend(userId: UserId, appId: Int):
            ApiCall<AppsCheckInviteFriendResponseDto> = checkInviteFriend(this, userId, appId)

    // isBadgeAllowed is forwarded as is and always becomes is_badge_allowed.
    override fun changeAppBadgeStatus(appId: Int, isBadgeAllowed: Boolean):
            ApiCall<BaseBoolIntDto> = changeAppBadgeStatus(this, appId, isBadgeAllowed)

    override fun allowNotifications(appId: Int): ApiCall<BaseOkResponseDto> =
        allowNotifications(this, appId)
}
