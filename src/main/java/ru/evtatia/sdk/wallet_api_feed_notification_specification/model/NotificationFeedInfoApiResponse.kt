/*
 * Wraps one boolean, hasNewNotifications, that Jackson reads from a response body.
 */
package ru.evtatia.sdk.wallet_api_feed_notification_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationFeedInfoApiResponse(

    @JsonProperty("hasNewNotifications") val hasNewNotifications: Boolean
)
