package com.vk.auth.main

import android.net.Uri

/**
 * Why the account restore screen is opened ([AuthRouter.openRestore]).
 */
sealed class RestoreReason {

    /**
     * The restore page on [host], with what this reason knows of the attempt as its query.
     */
    fun getUri(host: String): Uri {
        val builder = Uri.Builder().scheme("https").authority(host).appendPath("restore")
        when (this) {
            // The login goes to the restore screen's own arguments (ClientAuthFlowRouter).
            is ForgetPassword -> sid?.let { builder.appendQueryParameter("sid", it) }
            is CancelByOwner -> {
                sid?.let { builder.appendQueryParameter("sid", it) }
                authHash?.let { builder.appendQueryParameter("auth_hash", it) }
            }
        }
        return builder.build()
    }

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
