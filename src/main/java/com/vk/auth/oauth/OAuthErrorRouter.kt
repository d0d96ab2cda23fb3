package com.vk.auth.oauth

import com.vk.superapp.api.exceptions.AuthException

/**
 * Takes the auth errors that are specific to an external OAuth service (the service account is
 * already bound, not confirmed, ...) and opens the screen that explains them.
 */
interface OAuthErrorRouter {

    fun route(error: AuthException.OAuthSpecificException)
}
