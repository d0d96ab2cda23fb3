package com.vk.silentauth

import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * A user that can log in without typing anything: the silent token an installed app (or the
 * server) gave for the user, and the profile shown for it.
 *
 * @param userId the user; [UserId.DEFAULT] when the token's user is not known yet
 * @param uuid the uuid the silent token was issued with
 * @param token the silent token (an exchange token when [isExchangeToken] holds)
 * @param expireTime when the token expires, in epoch milliseconds; 0 when unknown
 * @param serviceType the external service the user comes from (a [com.vk.auth.oauth.VkOAuthService]
 * name), null for VK itself
 * @param weight the priority of the providing app: of two infos for one user, the heavier wins
 * @param applicationProviderPackage the package of the app that gave the token, when it came by
 * IPC
 * @param providers the tokens of every app that holds one for this user
 * @param trackingId the analytics tracking id of the providing app
 */
@Parcelize
data class SilentAuthInfo(
    val userId: UserId,
    val uuid: String,
    val token: String,
    val expireTime: Long,
    val firstName: String,
    val lastName: String,
    val photoUrl: String? = null,
    val phone: String? = null,
    val serviceType: String? = null,
    val weight: Int = 0,
    val applicationProviderPackage: String? = null,
    val providers: List<SilentTokenProviderInfo> = emptyList(),
    val trackingId: String? = null,
    val isExchangeToken: Boolean = false,
) : Parcelable
