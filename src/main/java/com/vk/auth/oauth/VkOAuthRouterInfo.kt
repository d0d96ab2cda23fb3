package com.vk.auth.oauth

import android.os.Bundle
import android.os.Parcelable
import com.vk.silentauth.SilentAuthInfo
import kotlinx.parcelize.Parcelize

/**
 * What the OAuth activity is started for: the [oAuthService] to log in with and the [goal]. A
 * silent-auth user comes as [silentAuthInfo]; the start arguments of the service (see
 * [VkOAuthService.createBundle]) come as [args]. Both may be absent.
 */
@Parcelize
data class VkOAuthRouterInfo(
    val oAuthService: VkOAuthService,
    val silentAuthInfo: SilentAuthInfo?,
    val args: Bundle?,
    val goal: VkOAuthGoal
) : Parcelable
