package com.vk.auth.main

import android.net.Uri

/**
 * Why the support screen is opened ([AuthRouter.openSupport]).
 */
sealed class SupportReason {

    /**
     * The support page on [host], with what this reason knows of the attempt as its query.
     */
    fun getUri(host: String): Uri {
        val builder = Uri.Builder().scheme("https").authority(host).appendPath("support")
        when (this) {
            is Dismissed -> {
                builder.appendQueryParameter("is_auth", if (isAuth) "1" else "0")
                if (sid.isNotEmpty()) builder.appendQueryParameter("sid", sid)
            }
        }
        return builder.build()
    }

    /**
     * The user turned down the offered way on (the "already bound" modals of the external sign-in
     * services); [isAuth] when it happened while signing in, [sid] the auth session, empty when
     * there is none.
     */
    class Dismissed(val isAuth: Boolean, val sid: String) : SupportReason()
}
