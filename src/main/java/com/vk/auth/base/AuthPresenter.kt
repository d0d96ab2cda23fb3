/*
 * Declares the presenter contract for auth screens: binding a typed view, forwarding lifecycle
 * events, saving state, handling activity results and naming a statistics screen.
 */
package com.vk.auth.base

import android.content.Intent
import android.os.Bundle
import com.vk.auth.main.AuthStatSender

interface AuthPresenter<V : AuthView> {
    fun attachView(view: V)
    fun release()
    fun saveState(outState: Bundle)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    fun onResume()
    fun onPause()
    fun onStart()
    fun onStop()
    fun onDestroy()
    val statScreen: AuthStatSender.Screen
}
