package com.vk.auth

/**
 * The host app's reset of its own auth state, run when a login screen starts a new attempt
 * (EnterLoginPresenter.resetAuthState). AuthLibBridge.authConfigStub is null when the host keeps no
 * such state.
 */
fun interface AuthConfigStub {
    operator fun invoke()
}
