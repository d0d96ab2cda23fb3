package com.vk.superapp.api.dto.group

import com.vk.superapp.api.dto.app.MessageIntent

/**
 * Whether a community may message the user, and for which of the asked intents.
 */
data class GroupMessageStatus(
    private val allowed: Boolean,
    private val allowedIntents: List<MessageIntent>
) {
    fun isAllowed(): Boolean = allowed

    fun allowedIntents(): List<MessageIntent> = allowedIntents
}
