/*
 * Poll kinds as JSON strings "B2cNps" and "Csi".
 */
package ru.evtatia.sdk.feedback_api.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class PollTypeApi {

    /**
     * опросы NPS
     */
    @JsonProperty("B2cNps")
    B2C_NPS,

    /**
     * опрос CSI
     */
    @JsonProperty("Csi")
    CSI,

    /**
     * Receives unrecognised strings only when the Jackson default-enum feature is enabled.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
