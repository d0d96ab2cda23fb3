package com.vk.auth.main

/**
 * Why the support screen is opened ([AuthRouter.openSupport]).
 */
sealed class SupportReason {

    /**
     * The user turned down the offered way on (the "already bound" modals of the external sign-in
     * services); [isAuth] when it happened while signing in, [sid] the auth session, empty when
     * there is none.
     */
    class Dismissed(val isAuth: Boolean, val sid: String) : SupportReason()
}
