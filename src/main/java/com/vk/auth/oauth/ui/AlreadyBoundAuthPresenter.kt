/*
 * Completes sign-in for an account that is already bound. applyAuthState applies the caller's
 * removeBinding flag to the state through withRemoveBinding, authenticates with the sign-up meta
 * info, and sends the result to a PresenterAuthObserver.
 */
package com.vk.auth.oauth.ui

import com.vk.auth.AuthHelper
import com.vk.auth.base.ActivityAuthView
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.superapp.api.states.VkAuthState

class AlreadyBoundAuthPresenter : BaseAuthPresenter<ActivityAuthView>() {

    /**
     * This screen always reports itself to stats as UNKNOWN.
     */
    override val statScreen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.UNKNOWN

    fun applyAuthState(authState: VkAuthState, removeBinding: Boolean) {
        AuthHelper.authenticateWithState(appContext, authState.withRemoveBinding(removeBinding), signUpDataHolder.metaInfo)
            .subscribeAuthResult(PresenterAuthObserver(), signUpDataHolder.metaInfo)
    }
}
