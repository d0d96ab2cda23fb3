package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.email.EmailCreationResponse
import io.reactivex.rxjava3.core.Single

/**
 * Email account operations. Both calls need an access token and emit one creation response.
 */
interface EmailContract {
    fun signUpByEmail(username: String, adsAcceptance: Boolean, accessToken: String): Single<EmailCreationResponse>
    fun linkEmail(username: String, accessToken: String): Single<EmailCreationResponse>

    /**
     * Asks whether the mailbox [username] can be created, without creating it.
     */
    fun checkEmail(username: String, accessToken: String): Single<EmailCreationResponse>
}
