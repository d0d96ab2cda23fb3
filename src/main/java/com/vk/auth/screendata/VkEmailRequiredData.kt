package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.superapp.api.exceptions.AuthException
import kotlinx.parcelize.Parcelize

/**
 * What the email sign-up screen needs when the server asks for an email before auth can finish:
 * the values of [AuthException.EmailSignUpRequiredException], the mail [domains] offered, and the
 * meta info of the auth that asked for it.
 */
@Parcelize
data class VkEmailRequiredData(
    val accessToken: String,
    val domains: List<String>,
    val domain: String,
    val username: String,
    val showAds: Boolean,
    val adsIsChecked: Boolean,
    val authMetaInfo: VkAuthMetaInfo
) : Parcelable {

    companion object {

        fun fromException(
            e: AuthException.EmailSignUpRequiredException,
            domains: List<String>,
            authMetaInfo: VkAuthMetaInfo
        ): VkEmailRequiredData = VkEmailRequiredData(
            accessToken = e.accessToken,
            domains = domains,
            domain = e.domain,
            username = e.username,
            showAds = e.showAds,
            adsIsChecked = e.adsIsChecked,
            authMetaInfo = authMetaInfo
        )
    }
}
