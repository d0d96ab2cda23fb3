/*
 * Receives the message intents the user allowed and passes them, with the group captured at
 * creation, to the owner's allowMessagesFrom.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.api.dto.app.MessageIntent
import com.vk.superapp.api.dto.group.WebGroup

internal class GroupIntentsCallback(
    private val owner: AllowMessagesFromGroupCommand,
    private val group: WebGroup
) : Function1<List<MessageIntent>, Unit> {

    override fun invoke(allowedIntents: List<MessageIntent>) {
        owner.allowMessagesFrom(group, allowedIntents)
    }
}
