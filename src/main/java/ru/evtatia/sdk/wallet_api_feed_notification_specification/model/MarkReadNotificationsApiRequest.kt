package ru.evtatia.sdk.wallet_api_feed_notification_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param items Identifiers of notifications that should be marked as read
 */

data class MarkReadNotificationsApiRequest(
    @JsonProperty("items") val items: List<kotlin.String>? = null
)
