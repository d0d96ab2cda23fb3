package com.vk.auth.commonerror.error.common

/**
 * An error of an auth request, ready to be shown: [handle] shows it the way the server asked
 * for (fullscreen, alert or on the input field) or hands it to the caller's own handling.
 *
 * An error is handled once: after [handle] or [dismiss], later calls do nothing.
 */
abstract class CommonError(val error: Throwable) {

    /**
     * The same as [error].
     */
    val throwable: Throwable
        get() = error

    private var done = false

    /**
     * Shows the error; [fallback] runs instead when the error has no display of its own (or
     * the server left the display to the caller).
     */
    fun handle(fallback: (() -> Unit)? = null) {
        if (done) return
        done = true
        show(fallback)
    }

    /**
     * Marks the error as handled without showing it.
     */
    fun dismiss() {
        done = true
    }

    protected abstract fun show(fallback: (() -> Unit)?)
}
