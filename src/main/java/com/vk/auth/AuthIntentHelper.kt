/*
 * Puts and reads auth-flow intent extras under private keys: a flag for opening login-password
 * entry and an optional auth payload.
 */
package com.vk.auth

import android.content.Intent
import android.os.Bundle
import com.vk.superapp.api.dto.auth.AuthPayload

object AuthIntentHelper {

    fun putOpenLoginPass(intent: Intent, openLoginPass: Boolean): Intent {
        return intent.putExtra(KEY_OPEN_LOGIN_PASS, openLoginPass)
    }

    fun shouldOpenLoginPass(data: Bundle?): Boolean {
        // A null bundle and a missing key both give false.
        return data?.getBoolean(KEY_OPEN_LOGIN_PASS, false) ?: false
    }

    fun putAuthPayload(intent: Intent, authPayload: AuthPayload?): Intent {
        return intent.putExtra(KEY_AUTH_PAYLOAD, authPayload)
    }

    private const val KEY_OPEN_LOGIN_PASS = "openLoginPass"
    private const val KEY_AUTH_PAYLOAD = "authPayload"
}
