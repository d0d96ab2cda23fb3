package com.vk.superapp.bridges

import androidx.fragment.app.FragmentActivity
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.dto.AccessToken
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.core.api.models.BanInfo

/**
 * Session Interface
 */
interface SuperappSession {
    
    val authData: VkConnectAuthConfigContract?
    val fullName: String
    val phone: String
    
    fun getAccessToken(): String?
    fun getAuth(context: VkConnectAuthContext = VkConnectAuthContext.Empty): AuthData
    /**
     * Defaults to 0, consistent with the isBanned default of false.
     */
    fun getBanCode(): Int = 0
    fun getBanInfo(): BanInfo?
    fun getDeactivatedInfo(): AccessToken?
    /**
     * A token handed to the session for the next auth request of a mini app, which takes it and
     * clears it; null when none is pending.
     */
    fun getPendingToken(): AccessToken?
    
    fun isBanned(): Boolean = false
    /**
     * Default treats both a null and an empty token as logged out; it calls getAuth with the Empty
     * context.
     */
    fun isLoggedIn(): Boolean = !getAuth().accessToken.isNullOrEmpty()
    
    /**
     * The default userId is read from getAuth at call time, so it reflects the current session.
     */
    fun logout(reason: LogoutReason, userId: UserId = getAuth().userId)
    
    fun setBanInfo(banInfo: BanInfo?)
    fun setDeactivatedInfo(deactivatedInfo: AccessToken?)
    fun setPendingToken(token: AccessToken?)
    fun showAuth(activity: FragmentActivity, tag: String, context: VkConnectAuthContext)
    
    /**
     * isValid and accessToken are separate members; a present token does not imply validity.
     */
    interface VkConnectAuthConfigContract {
        val accessToken: String?
        val isValid: Boolean
    }
}
