package ru.evtatia.sdk.wallet_api_feed_notification_specification.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The error data for an not success response
 *
 * @param type The error type:   * `InvalidToken` - This error is returned upon verication of access token if the token isn't valid
 */

data class AuthenticationTokenError(
    @JsonProperty("type") val type: Type
) {
    /**
     * The error type:   * `InvalidToken` - This error is returned upon verication of access token if the token isn't valid
     *
     * Values: INVALID_TOKEN,UNKNOWN_ENUM
     */
    enum class Type {
        /**
         * Only the exact string "InvalidToken" maps here; matching is case-sensitive.
         */
        @JsonProperty("InvalidToken")
        INVALID_TOKEN,
        /**
         * Unknown token error types land here when default enum reading is enabled, rather than
         * failing the whole error body.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM;
    }
}
