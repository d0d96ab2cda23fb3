package com.vk.auth.main

import androidx.annotation.MainThread
import com.vk.auth.api.models.AuthResult
import com.vk.auth.oauth.OAuthServiceAction
import com.vk.auth.oauth.model.OAuthFlowState
import com.vk.auth.validation.ValidationResult
import com.vk.auth.validation.VkPhoneValidationErrorReason

/**
 * Listener of success/cancel auth flow events
 */

interface AuthListener {

    /**
     * Method invoke when auth is started
     *
     */
    fun onAuthStarted() {

    }

    /**
     * Method invoke when access token is received, before auth is completed
     *
     * @param token received access token
     *
     */
    fun onAuthTokenReceived(token: String) {

    }

    /**
     * Method invoke when auth is completed
     *
     */
    fun onAuthCompleted() {

    }

    /**
     * Method invoke when success auth would calling
     *
     * @param authResult result of access token
     *
     */
    fun onAuth(authResult: AuthResult) {

    }

    /**
     * Method invoke when phone validation is completed
     *
     * @param result validation result
     *
     */
    fun onPhoneValidationCompleted(
        result: ValidationResult
    ) {

    }

    /**
     * Method invoke on restore banned user error
     *
     */
    fun onRestoreBannedUserError() {

    }

    /**
     * Method invoke on restore deactivated user error
     *
     */
    fun onRestoreDeactivatedUserError() {

    }

    /**
     * Method invoke on additional sign up error
     *
     */
    fun onAdditionalSignUpError() {

    }

    /**
     * Method invoke when user cannot register user by email
     *
     */
    fun onEmailSignUpError() {

    }

    /**
     * Method invoke when user needs to sign up
     *
     * @param userId id of the account to sign up
     * @param signUpData information collected on sign up
     *
     */
    fun onSignUp(userId: Long, signUpData: SignUpData) {

    }

    /**
     * Method invoke when need to validate phone and validate error occurs
     *
     */
    fun onValidatePhoneError() {

    }

    /**
     * Method invoke when validate phone fails with exception
     *
     * @param reason of failed validation
     *
     */
    fun onPhoneValidationError(reason: VkPhoneValidationErrorReason) {

    }

    /**
     * Method invoke when additional authentication via OAuth is performed.
     *
     * @param additionalOauthAuthResult information related to the result of additional authentication
     * via OAuth.
     */
    fun onAdditionalOAuthAuth(additionalOauthAuthResult: OAuthFlowState) {

    }

    /**
     * Method invoke with the result of OAuth connect
     *
     */
    fun onOAuthConnectResult(result: OAuthServiceAction) {

    }

    /**
     * Method invoke when auth is cancelled
     *
     */
    @MainThread
    fun onCancel() {

    }

    /**
     * Method invoke when user cancels entering the password
     *
     */
    @MainThread
    fun onCancelEnterPassword() {

    }

    /**
     * Method invoke when user click on accept access button
     *
     * @param token access token for application
     *
     */
    @MainThread
    fun onAccessApproved(token: String) {

    }

    /**
     * Method invoke when user navigate back on the app access screen
     *
     */
    @MainThread
    fun onAccessFlowCancel() {
    }
}
