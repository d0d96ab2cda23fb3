package com.vk.superapp.bridges

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.os.Bundle
import com.vk.dto.common.id.UserId

/**
 * Handles account authenticator requests.
 * Every method except [setCurrentUser] returns null (or does nothing) by default.
 */
public interface SuperappAccountBridge {
    /**
     * Returns null unless an implementation supplies a result Bundle.
     */
    public fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle? = null

    public fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? = null

    public fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    /**
     * Returns null unless an implementation provides a label.
     */
    public fun getAuthTokenLabel(authTokenType: String?): String? = null

    public fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    /**
     * Returns null unless an implementation supplies a result Bundle.
     */
    public fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<String>?
    ): Bundle? = null

    /**
     * Returns null unless an implementation supplies a result Bundle.
     */
    public fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    /**
     * Told after the system allowed the removal of the account of [userId] from the device
     * accounts; nothing happens unless an implementation reacts to it.
     */
    public fun onAccountRemoved(userId: UserId) {}

    /**
     * Sets the current user.
     */
    public fun setCurrentUser(uid: UserId?)
}
