/*
 * Turns the result of a URL check into a finished login. When a token and a user id come back,
 * they are wrapped in an AuthResult and auth continues with it. Otherwise a bare success flag
 * triggers authentication with the stored VkAuthState. Both paths report to PresenterAuthObserver
 * with the sign-up meta info.
 */
package com.vk.auth.verification.url

import com.vk.auth.AuthHelper
import com.vk.auth.api.models.AuthResult
import com.vk.auth.base.AuthView
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.states.VkAuthState

internal open class UrlCheckPresenter(
    private val authState: VkAuthState
) : BaseAuthPresenter<AuthView>() {

    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.URL_CHECK

    fun onAuthResult(success: Boolean, newToken: String?, secret: String?, userId: UserId?) {
        when {
            // A token plus a user id wins over the success flag, and secret may be null. With no
            // token and success false, neither branch runs and nothing happens.
            newToken != null && userId != null -> {
                val authResult = AuthResult(newToken, secret, userId)
                val authMetaInfo = signUpDataHolder.metaInfo
                AuthHelper.continueAuth(appContext, authResult, authMetaInfo)
                    .subscribeAuthResult(PresenterAuthObserver(), authMetaInfo)
            }
            success -> AuthHelper.authenticateWithState(appContext, authState, signUpDataHolder.metaInfo)
                .subscribeAuthResult(PresenterAuthObserver(), signUpDataHolder.metaInfo)
        }
    }
}
