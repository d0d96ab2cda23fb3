/*
 * All three methods follow one path: a fresh email API request, the caller's access token set on
 * it, a Single of the response, and EmailMapper turning that response into an
 * EmailCreationResponse. They differ only in the API method called and the arguments it gets.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.EmailMapper
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.api.generated.email.EmailApiFactory
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

/**
 * Creates the user's mailbox through the email API, sent with the given access token.
 */
internal class EmailContractImpl : EmailContract {

    private val mapper = EmailMapper()

    /**
     * Passes the ads consent flag through, unlike linkEmail, which calls create with the username
     * alone.
     */
    override fun signUpByEmail(username: String, adsAcceptance: Boolean, accessToken: String): Single<EmailCreationResponse> {
        return EmailApiFactory.createEmailApi()
            .create(username, adsAcceptance)
            .toRequest()
            .setToken(accessToken)
            .toSingle()
            .map(mapper::mapEmailCreation)
    }

    /**
     * Creates the mailbox [username] for the account of [accessToken], with no ads consent given.
     */
    override fun linkEmail(username: String, accessToken: String): Single<EmailCreationResponse> {
        return EmailApiFactory.createEmailApi()
            .create(username)
            .toRequest()
            .setToken(accessToken)
            .toSingle()
            .map(mapper::mapEmailCreation)
    }

    /**
     * Uses canCreate instead of create; its answer goes through the same mapper, so it arrives as
     * an EmailCreationResponse too.
     */
    override fun checkEmail(username: String, accessToken: String): Single<EmailCreationResponse> {
        return EmailApiFactory.createEmailApi()
            .canCreate(username)
            .toRequest()
            .setToken(accessToken)
            .toSingle()
            .map(mapper::mapEmailCreation)
    }
}
