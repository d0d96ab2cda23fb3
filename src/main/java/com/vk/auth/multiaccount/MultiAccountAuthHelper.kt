/*
 * Starts the multi-account screen and signs in with a stored session. The auth activity class and
 * the auth model both come from AuthLibBridge.
 */
package com.vk.auth.multiaccount

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthLib
import com.vk.auth.screendata.MultiAccountData
import com.vk.dto.common.id.UserId
import com.vk.superapp.sessionmanagment.api.domain.Session
import io.reactivex.rxjava3.core.Observable

internal class MultiAccountAuthHelper(private val context: Context) {

    fun openMultiAccountScreen(usersInMultiAccount: List<UserId>) {
        context.startActivity(
            DefaultAuthActivity.putMultiAccountData(
                Intent(context, AuthLibBridge.authActivityClass),
                MultiAccountData(usersInMultiAccount)
            )
        )
    }

    /**
     * Turns the session into an auth result and signs up with it through the auth model.
     */
    fun authorizeSession(session: Session.SessionInfo): Observable<*> {
        val authResult = session.toAuthResult()

        return AuthLibBridge.authModel
            .signUp(authResult)
            .doOnComplete {
                AuthLib.notifyCallbacks {
                    it.onAuth(authResult)
                }
            }
    }

}
