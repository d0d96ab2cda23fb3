package com.vk.superapp.browser.ui.router

/**
 * Answer to a request for access scopes a mini app made: the scopes granted, a refusal, or an
 * error.
 */
interface ScopesRequestCallback {
    fun onScopesGranted(scopes: List<String>)
    fun onAuthDenied()
    fun onAuthError(error: Throwable)
}
