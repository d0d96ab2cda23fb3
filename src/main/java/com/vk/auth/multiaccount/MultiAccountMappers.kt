package com.vk.auth.multiaccount

import com.vk.api.sdk.auth.VkAccessToken
import com.vk.auth.accountmanager.AccountManagerData
import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.auth.api.models.AuthResult
import com.vk.superapp.api.dto.auth.AuthTarget
import com.vk.superapp.sessionmanagment.api.domain.Session
import kotlin.jvm.JvmName

internal fun VkAuthSyncManager.AuthDataInternal.toAccountManagerUser(): AccountManagerData {
    return AccountManagerData(
        uid = userId,
        username = username,
        accessToken = accessToken,
        secret = secret,
        expiresInSec = expiresInSec,
        trustedHash = trustedHash,
        createdMs = createdMs,
        ordinal = ordinal
    )
}

internal fun List<VkAuthSyncManager.AuthDataInternal>.toAccountManagerUsers(): List<AccountManagerData> {
    return map { authDataInternal ->
        authDataInternal.toAccountManagerUser()
    }
}

/**
 * Only the access token, its expiry and the user id come from the session; secret is null, webview
 * tokens are empty and the target marks the result as a switch between signed-in accounts.
 */
internal fun Session.SessionInfo.toAuthResult(): AuthResult {
    return AuthResult(
        accessToken = tokens.accessToken,
        secret = null,
        uid = profile.userId,
        expiresIn = tokens.expiresIn,
        webviewAccessToken = "",
        webviewRefreshToken = "",
        webviewRefreshTokenExpired = 0,
        authTarget = AuthTarget(
            isMultiAccountSwitch = true
        )
    )
}

/**
 * Arguments are positional, so the order uid, token, secret, expiry, creation time must match the
 * VkAccessToken constructor.
 */
internal fun AccountManagerData.toVkAccessToken(): VkAccessToken {
    return VkAccessToken(
        uid,
        accessToken,
        secret,
        expiresInSec,
        createdMs
    )
}

/**
 * Uses the same positional order as the account manager mapping; keep both in step.
 */
internal fun VkAuthSyncManager.AuthDataInternal.toVkAccessTokenFromSync(): VkAccessToken {
    return VkAccessToken(
        userId,
        accessToken,
        secret,
        expiresInSec,
        createdMs
    )
}

/**
 * Maps one to one and keeps list order; an empty list gives an empty result.
 */
internal fun List<VkAuthSyncManager.AuthDataInternal>.toVkAccessTokensFromSync(): List<VkAccessToken> {
    return map { authDataInternal ->
        authDataInternal.toVkAccessTokenFromSync()
    }
}

// Distinct JVM name keeps this list overload apart from the sync-data one after erasure
@JvmName("toVKAccessTokenAccountManager")
internal fun List<AccountManagerData>.toVkAccessTokensFromAccountManager(): List<VkAccessToken> {
    return map {
        it.toVkAccessToken()
    }
}
