package com.vk.auth.main

import android.os.Bundle

/**
 * Receives the statistics events of the auth screens; the host app supplies it in the auth
 * config and sends the events on to its analytics.
 */
interface AuthStatSender {

    /**
     * The user clicked [element] on [screen], in the flow [status].
     */
    fun onElementClick(screen: Screen, status: Status, element: Element)

    fun onValidatePhoneSuccess()

    fun onValidatePhoneError(throwable: Throwable)

    /**
     * Restores the sender's state saved by [saveState]; [savedInstanceState] is null on a first
     * start.
     */
    fun restoreState(savedInstanceState: Bundle?)

    fun saveState(outState: Bundle)

    enum class Screen {
        UNKNOWN,
        CHOOSE_METHOD,
        LOGIN,
        LOGIN_PASSWORD,
        EXCHANGE_LOGIN,
        EXISTING_PROFILE,
        URL_CHECK,
    }

    enum class Status {
        DEFAULT,
        LOGIN,
        EXCHANGE_LOGIN,
    }

    enum class Element {
        LOGIN_BUTTON,
        SIGN_UP_BUTTON,
        FORGOT_PASSWORD_BUTTON,
        CONTINUE_BUTTON,
        AVATAR_BUTTON,
    }
}
