package com.vk.superapp.browser.internal.commands

/**
 * A command that works on the JSON request of the page: the request, when the page sent one, is
 * passed to [handleRequest]. Commands that read the raw data themselves override [execute].
 */
abstract class AppContextProvider : UiCommandHandler() {

    override fun execute(data: String?) {
        if (data != null) {
            handleRequest(data)
        }
    }

    /**
     * Handles the JSON request of the page's call.
     */
    open fun handleRequest(data: String) {
    }
}
