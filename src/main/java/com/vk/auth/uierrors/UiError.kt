package com.vk.auth.uierrors

/**
 * What an error screen or alert shows.
 */
sealed class UiError {

    /**
     * An error that covers the whole screen.
     */
    data class FullscreenErrorData(
        val title: String,
        val message: String,
    ) : UiError()

    /**
     * An error in an alert dialog; a null title or message is shown as the generic one.
     */
    data class AlertErrorData(
        val title: String?,
        val message: String?,
    ) : UiError()

    /**
     * A failed request as a screen's own error callback gets it: the text that tells what went
     * wrong.
     */
    data class Details(
        val message: String,
    ) : UiError()
}
