/*
 * Runs blocks on the main thread through a lazily created main-looper handler.
 */
package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun runOnUiThread(uiHandler: Handler = mainHandler, runnable: () -> Unit) {
        // Already on the main thread, so the block runs before this call returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable()
        } else {
            uiHandler.postDelayed({ runnable() }, 0)
        }
    }

    fun postToUiThread(
        runnable: () -> Unit,
        delay: Long,
        uiHandler: Handler = mainHandler
    ) {
        // Always posts, even from the main thread; a delay of zero or less posts without delay.
        if (delay > 0) {
            uiHandler.postDelayed({ runnable() }, delay)
        } else {
            uiHandler.post { runnable() }
        }
    }
}
