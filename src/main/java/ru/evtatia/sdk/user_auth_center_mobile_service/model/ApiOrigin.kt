package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Service a request comes from, or an account belongs to.
 */
enum class ApiOrigin {
    @JsonProperty("Wallet") WALLET,
    /**
     * Used for unrecognised values only when Jackson's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue UNKNOWN_ENUM
}
