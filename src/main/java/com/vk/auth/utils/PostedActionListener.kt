package com.vk.auth.utils

import android.view.View

/**
 * Выполняет действие через post на attachView, когда появляется клавиатура.
 */
class PostedActionListener(
    private val attachView: View?,
    private val action: () -> Unit
) : KeyboardInsetsTracker.KeyboardInsetsObserver {

    /**
     * One Runnable instance lets removeCallbacks cancel the pending post.
     */
    private val runnable = Runnable { action() }
    
    override fun onKeyboardShown(height: Int) {
        // Drops a post still waiting so several quick show events run the action once.
        attachView?.removeCallbacks(runnable)
        attachView?.post(runnable)
    }

    override fun onKeyboardHidden() {
        // Ничего не делаем при скрытии
    }
}
