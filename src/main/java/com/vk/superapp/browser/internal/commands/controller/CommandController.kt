package com.vk.superapp.browser.internal.commands.controller

import com.vk.superapp.browser.internal.commands.UiCommandHandler

/**
 * The command handlers of one browser screen, one per [VkUiCommand]; a command the screen does not
 * offer has none.
 */
class CommandController(private val handlers: Map<VkUiCommand, UiCommandHandler>) {

    fun getHandler(command: VkUiCommand): UiCommandHandler? = handlers[command]
}
