package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import kotlinx.parcelize.Parcelize

/**
 * What the existing-profile screen needs when the entered [login] already belongs to an account:
 * that account's [profile], the [sid] of the sign-in, whether the account must be entered with a
 * password ([askPassword]) or may be entered by phone ([phoneAuthAllowed]), whether the password
 * can be restored from the screen ([forgotPasswordAvailable]), a [password] to pre-fill, and the
 * meta info of the auth that found the account.
 */
@Parcelize
data class VkExistingProfileScreenData(
    val login: String,
    val profile: VkAuthProfileInfo,
    val sid: String,
    val askPassword: Boolean,
    val phoneAuthAllowed: Boolean,
    val forgotPasswordAvailable: Boolean,
    val password: String?,
    val authMetaInfo: VkAuthMetaInfo
) : Parcelable
