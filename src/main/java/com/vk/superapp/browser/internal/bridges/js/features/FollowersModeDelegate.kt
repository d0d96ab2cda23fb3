package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand

internal class FollowersModeDelegate(private val bridge: JsVkBrowserCoreBridge) {
    /**
     * Executes the followers-mode update command of the current presenter, if any.
     */
    fun updateFollowersMode() {
        // Does nothing when there is no presenter, no controller or no such command; nothing is
        // reported back to the web app.
        bridge.presenter?.getCommandController()
            ?.getHandler(VkUiCommand.UPDATE_FOLLOWERS_MODE)
            ?.execute(null)
    }
}
