/*
 * Maps an auth app scope to its icon resource by an exact, case-sensitive match on the scope's
 * name. Related scopes such as ads and adsweb, or notify and notifications, share an icon, and any
 * unrecognized name yields null.
 */
package com.vk.auth.utils

import androidx.annotation.DrawableRes
import com.vk.auth.common.AuthColors
import com.vk.superapp.api.dto.auth.VkAuthAppScope

object VkAuthScopeIconMapper {

    @DrawableRes
    fun getScopeIcon(scope: VkAuthAppScope): Int? {
        // Only name is read, so scopes with equal names always get the same icon, and callers must
        // handle a null result. wall and wallmenu map to different icons even though they share a
        // prefix.
        return when (scope.name) {
            "ads" -> AuthColors.scopeAdsIcon
            "adsweb" -> AuthColors.scopeAdsIcon

            "app_widget" -> AuthColors.scopeOfflineIcon
            "offline" -> AuthColors.scopeOfflineIcon

            "phone" -> AuthColors.scopePhoneIcon
            "phone_number" -> AuthColors.scopePhoneIcon

            "email" -> AuthColors.scopeEmailIcon

            "messages" -> AuthColors.scopeMessagesIcon
            "group_messages" -> AuthColors.scopeMessagesIcon

            "docs" -> AuthColors.scopeDocsIcon

            "status" -> AuthColors.scopeStatusIcon

            "manage" -> AuthColors.scopeManageIcon

            "photos" -> AuthColors.scopePhotosIcon

            "groups" -> AuthColors.scopeGroupsIcon

            "geo_data" -> AuthColors.scopeGeoDataIcon

            "audio" -> AuthColors.scopeAudioIcon

            "leads" -> AuthColors.scopeLeadsIcon

            "friends" -> AuthColors.scopeFriendsIcon

            "notes" -> AuthColors.scopeNotesIcon
            "pages" -> AuthColors.scopeNotesIcon

            "notify" -> AuthColors.scopeNotificationsIcon
            "notifications" -> AuthColors.scopeNotificationsIcon

            "stats" -> AuthColors.scopeStatsIcon

            "video" -> AuthColors.scopeVideoIcon

            "wall" -> AuthColors.scopeWallIcon
            "wallmenu" -> AuthColors.scopeWallMenuIcon

            "market" -> AuthColors.scopeMarketIcon

            "stories" -> AuthColors.scopeStoriesIcon

            "general" -> AuthColors.scopeGeneralIcon

            else -> null
        }
    }

}
