package com.vk.auth.main

/**
 * Why the account restore screen is opened ([AuthRouter.openRestore]).
 */
sealed class RestoreReason {

    /**
     * The user forgot the password; [login] and the auth session [sid] are passed on when known.
     */
    class ForgetPassword(val login: String?, val sid: String?) : RestoreReason()

    /**
     * The server asks the owner to cancel a pending action on the account before auth goes on;
     * [sid] and [authHash] come from that auth answer.
     */
    class CancelByOwner(val sid: String?, val authHash: String?) : RestoreReason()
}
