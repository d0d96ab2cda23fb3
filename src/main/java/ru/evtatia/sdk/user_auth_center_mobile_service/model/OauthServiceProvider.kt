/*
 * Identity providers offered for OAuth login, each read from its JSON name. Any other string
 * becomes UNKNOWN_ENUM if the mapper is set to read unknown enum values as the default.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class OauthServiceProvider {
    @JsonProperty("Apple")
    APPLE,

    @JsonProperty("Sber")
    SBER,

    @JsonProperty("Vk")
    VK,

    @JsonProperty("Esia")
    ESIA,

    @JsonEnumDefaultValue
    UNKNOWN_ENUM,
}
