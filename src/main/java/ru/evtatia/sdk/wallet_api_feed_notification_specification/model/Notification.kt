package ru.evtatia.sdk.wallet_api_feed_notification_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

import org.threeten.bp.LocalDateTime

/**
 * Inbox notification object
 *
 * @param id Unique identifier of notification
 * @param title Title of notification
 * @param body Body of notification
 * @param readStatus Read status
 * @param publishedAt Publication date
 * @param type Notification type.   * `null` - Notification without action * `0` - Notification with deeplink * `1` - Notification for promo cashback 
 * @param deeplink Deeplink data value
 * @param additionalParameters Additional parameters
 */

data class Notification(
    @JsonProperty("id") val id: kotlin.String,
    @JsonProperty("title") val title: kotlin.String,
    @JsonProperty("body") val body: kotlin.String,
    @JsonProperty("readStatus") val readStatus: Notification.ReadStatus,
    @JsonProperty("publishedAt") val publishedAt: LocalDateTime,
    @JsonProperty("type") val type: kotlin.Int? = null,
    @JsonProperty("deeplink") val deeplink: kotlin.String? = null,
    @JsonProperty("additionalParameters") val additionalParameters: Map<String, String>? = null
) {

    /**
     * Read status of a notification
     *
     * Values: READ,UNREAD,UNKNOWN_ENUM
     */
    enum class ReadStatus {
        /**
         * Wire values are "Read" and "Unread"; these strings must match the server exactly.
         */
        @JsonProperty("Read")
        READ,
        @JsonProperty("Unread")
        UNREAD,
        /**
         * A new read status from the server decodes to this value when default enum reading is
         * enabled, so the rest of the notification still parses.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM;
    }
}
