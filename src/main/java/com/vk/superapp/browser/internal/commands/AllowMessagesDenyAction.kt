/*
 * Handles the user declining to allow messages from a group: it reports a failure for the
 * AllowMessagesFromGroup bridge event and logs a deny action to analytics.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.browser.internal.bridges.BridgeEventFactory
import com.vk.superapp.js.bridge.events.AllowMessagesFromGroupFailure
import com.vk.superapp.js.bridge.events.EventNames

internal class AllowMessagesDenyAction(
    private val owner: AllowMessagesFromGroupCommand
) : Function0<Unit> {

    override fun invoke() {
        // Each of the two steps is skipped on its own when the owner's bridge or analytics is
        // null.
        owner.bridge?.run {
            sendEventError(
                EventNames.AllowMessagesFromGroup, AllowMessagesFromGroupFailure(
                    clientError = BridgeEventFactory.createFailedEvent(EventNames.AllowMessagesFromGroup, this)
                )
            )
        }
        owner.analytics?.trackEvent("allow_messages_from_group", mapOf("action" to "deny"))
    }
}
