package ru.evtatia.sdk.wallet_api_feed_notification_specification.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @param items The page of inbox notifications
 * @param after This field determines the starting point for the next page of notifications.
 * Please note that this notification isn\"t inlcuded in the next notification list.
 * Please note that the absent value of this field indicates that the last page has been returned.
 */

data class GetNotificationFeedApiResponse(
    @JsonProperty("items") val items: List<Notification>,
    @JsonProperty("after") val after: kotlin.String? = null
)
