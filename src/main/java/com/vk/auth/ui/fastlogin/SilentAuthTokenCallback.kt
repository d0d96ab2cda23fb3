/*
 * Receives the result of extending a silent token and continues silent auth from it. On success it
 * builds new info with copy, replacing only token, uuid and expireTime with the extended values,
 * and starts silent auth again with the same meta info and disposable container.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.main.ExtendTokenManager
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class SilentAuthTokenCallback(
    private val silentAuthHandler: VkSilentAuthHandler,
    private val silentAuthInfo: SilentAuthInfo,
    private val authMetaInfo: VkAuthMetaInfo,
    private val callback: CompositeDisposable,
) : ExtendTokenManager.ExtendTokenCallback {
    /**
     * This callback does not fetch any token here; it only reports a cancel to the handler's
     * callback.
     */
    override fun getAccessToken() {
        silentAuthHandler.callback.onCancel()
    }

    override fun onSuccess(authExtendedSilentToken: VkAuthExtendedSilentToken) {
        val silentToken = authExtendedSilentToken.silentToken
        val silentTokenUuid = authExtendedSilentToken.silentTokenUuid
        val expireTime = authExtendedSilentToken.expireTime

        val info = silentAuthInfo.copy(
            token = silentToken,
            uuid = silentTokenUuid,
            expireTime = expireTime,
        )

        silentAuthHandler.startSilentAuth(info, authMetaInfo, callback)
    }
}
