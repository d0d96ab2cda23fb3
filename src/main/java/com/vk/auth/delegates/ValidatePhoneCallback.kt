package com.vk.auth.delegates

import com.vk.auth.api.models.AuthResult

/**
 * Hears how a phone validation started by the validate-phone delegate ends: the sign-in it led to,
 * or a failure ([onError] gets the failure's throwable when there is one).
 */
interface ValidatePhoneCallback {

    fun onSuccess(authResult: AuthResult)

    fun onError(throwable: Throwable? = null)

    companion object {
        /** The callback of a caller that does not follow the outcome. */
        fun default(): ValidatePhoneCallback = object : ValidatePhoneCallback {
            override fun onSuccess(authResult: AuthResult) = Unit
            override fun onError(throwable: Throwable?) = Unit
        }
    }
}
