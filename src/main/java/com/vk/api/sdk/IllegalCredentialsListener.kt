package com.vk.api.sdk

import com.vk.dto.common.id.UserId
import org.json.JSONObject

/**
 * Told when the API answers that the credentials in use no longer work: the user was
 * deactivated or banned.
 */
interface IllegalCredentialsListener {

    /**
     * The account of [userId] was deactivated; [methodName] is the call that found out.
     */
    fun handleUserDeactivated(methodName: String?, userId: UserId)

    /**
     * The account of [userId] was banned; [userBanInfo] holds the ban details the error carried.
     */
    fun handleUserBanned(methodName: String?, userBanInfo: JSONObject?, userId: UserId)
}
