package com.vk.lifecycle

import android.os.Handler
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vk.log.L

/**
 * [Handler] который пропускает [Message], если жизненный цикл владельца не в состоянии started
 */
internal class LifecycleAwareHandler : Handler(), DefaultLifecycleObserver {

    /**
     * Если [Lifecycle.Event.ON_START] был вызван приложение по крайней мере на переднем плане
     */
    private var started = false

    /**
     * Started becomes true only after ON_START, so messages sent before the owner starts are
     * dropped rather than queued.
     */
    override fun onStart(owner: LifecycleOwner) {
        started = true
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false

        // Passing null clears every pending callback and message, so nothing queued while started
        // runs after restart.
        removeCallbacksAndMessages(null)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Gating happens at dispatch rather than at send, so a message already in the queue is dropped
     * if the owner stops before it is handled.
     */
    override fun dispatchMessage(msg: Message) {
        if(started) {
            super.dispatchMessage(msg)
        } else {
            L.y("message was skipped")
        }
    }
}
