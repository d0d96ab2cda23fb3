package com.vk.superapp.api.dto.group

import com.vk.superapp.api.dto.app.WebImage
import org.json.JSONObject

/**
 * A community with what a mini app may ask about it: its big avatar, whether it is closed, its type,
 * the user's membership (1 when the user is a member), the ban end and the member count, and its
 * avatars in several sizes.
 */
data class WebGroupShortInfo(
    val group: WebGroup,
    val bigPhoto: String,
    val isClosed: Int,
    val type: String,
    val memberStatus: Int,
    val bannedTill: String,
    val membersCount: Int,
    val photo: WebImage
) {

    /**
     * The group as the bridge answers a request for its info; [isApp] tells the group owns the
     * mini app asking.
     */
    fun toJson(isApp: Boolean): JSONObject {
        val json = JSONObject()
            .put("id", group.id)
            .put("name", group.name)
            .put("is_closed", isClosed)
            .put("type", type)
            .put("is_member", memberStatus)
            .put("members_count", membersCount)
            .put("photo_big", bigPhoto)
            .put("is_app", isApp)
        if (bannedTill.isNotEmpty()) json.put("banned_till", bannedTill)
        photo.images.forEach { json.put("photo_${it.width}", it.url) }
        return json
    }
}
