/*
 * Provides a password-retry base: its observer answers incorrect login data by rerunning password
 * auth inside CommonError handling, rather than showing a message.
 */
package com.vk.auth.base

import com.vk.auth.commonerror.error.common.CommonError
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.core.api.models.AuthAnswer

abstract class BasePasswordAuthPresenter<V : AuthView> : BaseAuthPresenter<V>() {
    /**
     * Inner so that it can call the enclosing presenter's runPasswordAuth.
     */
    open inner class BasePasswordPresenterAuthObserver : PresenterAuthObserver() {
        override fun onIncorrectLoginData(authState: VkAuthState, answer: AuthAnswer, commonError: CommonError) {
            commonError.handle {
                runPasswordAuth()
            }
        }
    }

    protected abstract fun runPasswordAuth()
}
