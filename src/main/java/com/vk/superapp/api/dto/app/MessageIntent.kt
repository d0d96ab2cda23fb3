package com.vk.superapp.api.dto.app

/**
 * A reason a community may message the user for, as a mini app asks for it: the intent name
 * ("confirmed_notification", "non_promo_newsletter", "promo_newsletter", ...) and, for a
 * newsletter, the id of the subscription.
 */
data class MessageIntent(
    val name: String,
    val subscribeId: Long? = null
) {
    companion object {
        private val NEWSLETTERS = setOf("non_promo_newsletter", "promo_newsletter")

        /**
         * Builds the intents of a request: a newsletter intent gives one intent per subscription
         * id when ids are given, any other intent gives one intent of its own.
         */
        fun parse(intents: List<String>, subscribeIds: List<Long>?): List<MessageIntent> {
            return intents.flatMap { name ->
                if (name in NEWSLETTERS && !subscribeIds.isNullOrEmpty()) {
                    subscribeIds.map { MessageIntent(name, it) }
                } else {
                    listOf(MessageIntent(name))
                }
            }
        }
    }
}
