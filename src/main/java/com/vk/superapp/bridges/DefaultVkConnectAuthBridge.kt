/*
 * Session bridge that reads auth and user data live from VkClientAuthLib and keeps ban,
 * deactivation and pending-token state in its own fields. Those three start as null and change
 * only through their setters, each of which overwrites the value.
 */
package com.vk.superapp.bridges

import androidx.fragment.app.FragmentActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.dto.AccessToken
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.core.utils.WebLogger

/**
 * Default implementation backed by [VkClientAuthLib].
 */
internal open class DefaultVkConnectAuthBridge : SuperappSession {
    override val authData: SuperappSession.VkConnectAuthConfigContract = VkConnectAuthConfig()
    private var banInfo: BanInfo? = null
    private var deactivatedInfo: AccessToken? = null
    private var pendingToken: AccessToken? = null

    override fun getBanInfo(): BanInfo? = banInfo

    override fun setBanInfo(banInfo: BanInfo?) {
        this.banInfo = banInfo
    }

    override fun getDeactivatedInfo(): AccessToken? = deactivatedInfo

    override fun setDeactivatedInfo(deactivatedInfo: AccessToken?) {
        this.deactivatedInfo = deactivatedInfo
    }

    override fun getPendingToken(): AccessToken? = pendingToken

    override fun setPendingToken(token: AccessToken?) {
        pendingToken = token
    }

    /**
     * Only reason reaches VkClientAuthLib.logout; userId is not passed on.
     */
    override fun logout(reason: LogoutReason, userId: UserId) {
        VkClientAuthLib.logout(reason = reason)
    }

    /**
     * context is not consulted. When authInfo is present, its five fields are copied in order into
     * AuthData; otherwise the fallback uses -1L as the user id, a null secret, and 0 for both the
     * expiry and the creation time.
     */
    override fun getAuth(context: VkConnectAuthContext): AuthData {
        WebLogger.logDebug("DefaultVkConnectAuthBridge.getAuth was called.")
        val authInfo = VkClientAuthLib.authInfo
        return authInfo?.let { AuthData(
            it.accessToken,
            it.userId,
            it.secret,
            it.expiresInSec,
            it.createdMs
        ) } ?: AuthData("", -1L, null, 0, 0L)
    }

    /**
     * Each read queries VkClientAuthLib again, so values may change between reads and are empty
     * when there is no user info.
     */
    override val fullName: String
        get() = VkClientAuthLib.userInfo
            ?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
            .orEmpty()
    /**
     * Like fullName, this yields an empty result when userInfo or phone is null, never null.
     */
    override val phone: String
        get() = VkClientAuthLib.userInfo?.phone.orEmpty()

    /**
     * Reads the library directly and, unlike getAuth, has no fallback, so it returns null when
     * there is no auth info.
     */
    override fun getAccessToken(): String? = VkClientAuthLib.authInfo?.accessToken

    /**
     * Fixed configuration: isValid is always true and the token getter returns the same constant
     * on every read, taking nothing from the session.
     */
    class VkConnectAuthConfig : SuperappSession.VkConnectAuthConfigContract {
        override val isValid = true

        override val accessToken: String
            get() = "webview.payments.example"
    }

    /**
     * tag names the fragment in the activity's supportFragmentManager; the context argument is
     * unused, and the builder is shown with no options set.
     */
    override fun showAuth(activity: FragmentActivity, tag: String, context: VkConnectAuthContext) {
        VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, tag)
    }
}
