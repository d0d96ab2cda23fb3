/*
 * Contract for progress dialogs that may be driven from any thread, and EMPTY_DIALOG is an
 * implementation that does nothing, for cases where no indicator should appear.
 */
package com.vk.superapp.core.ui

import androidx.annotation.AnyThread

@AnyThread
public interface ProgressIndicator {
    public fun setOnCancelListener(listener: (ProgressIndicator) -> Unit)

    public fun dismiss()

    public fun show()

    public companion object {
        public val EMPTY_DIALOG: ProgressIndicator = object : ProgressIndicator {
            override fun setOnCancelListener(listener: (ProgressIndicator) -> Unit) = Unit

            override fun dismiss() = Unit

            override fun show() = Unit
        }
    }
}
