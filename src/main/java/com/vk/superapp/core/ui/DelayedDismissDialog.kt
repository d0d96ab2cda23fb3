/*
 * Wraps another ProgressIndicator so that a dismiss takes effect only after hideDelay
 * milliseconds, posted on a Handler, while the shown flag makes show and hide act once each and
 * ignores a dismiss of a hidden dialog.
 */
package com.vk.superapp.core.ui

import android.os.Handler

public class DelayedDismissDialog public  constructor(
    private val progressDialog: ProgressIndicator,
    private val hideDelay: Long = DEFAULT_DELAY
) : ProgressIndicator {
    private val handler = Handler()

    private val hideRunnable = Runnable { hideNow() }

    private var shown = false

    override fun setOnCancelListener(listener: (ProgressIndicator) -> Unit) {
        progressDialog.setOnCancelListener(listener)
    }

    private fun hideNow() {
        if (!shown) {
            return
        }
        shown = false
        progressDialog.dismiss()
    }

    public fun flushHide() {
        if (!shown) {
            return
        }
        hideRunnable.run()
    }

    override fun dismiss() {
        if (!shown) {
            return
        }
        handler.postDelayed(hideRunnable, hideDelay)
    }

    override fun show() {
        // Cancelling a pending hide first means a show that arrives within the delay, such as 100
        // ms into the default 150, keeps the dialog on screen.
        handler.removeCallbacks(hideRunnable)
        if (shown) {
            return
        }
        shown = true
        progressDialog.show()
    }

    public companion object {
        private const val DEFAULT_DELAY = 150L
    }
}
