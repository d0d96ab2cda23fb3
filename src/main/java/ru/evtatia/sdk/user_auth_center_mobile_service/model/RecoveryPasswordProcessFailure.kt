/*
 * Failure step of the recovery process, which adds an error reason to the common id,
 * addToBackStack and step fields.
 */
package ru.evtatia.sdk.user_auth_center_mobile_service.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class RecoveryPasswordProcessFailure(

    @JsonProperty("id")
    override val id: kotlin.String,

    @JsonProperty("addToBackStack")
    override val addToBackStack: kotlin.Boolean,

    @JsonProperty("step")
    override val step: RecoveryPasswordProcessBase.Step,

    @JsonProperty("error")
    val error: Error
) : RecoveryPasswordProcessBase() {

    /**
     * Maps JSON names such as ProcessExpired to constants. UNKNOWN_ENUM catches other names only
     * when the mapper enables READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    enum class Error {

        @JsonProperty("ProcessExpired")
        PROCESS_EXPIRED,

        @JsonProperty("FatalError")
        FATAL_ERROR,

        @JsonProperty("SupportRequired")
        SUPPORT_REQUIRED,

        @JsonProperty("RegistrationRequired")
        REGISTRATION_REQUIRED,

        @JsonEnumDefaultValue
        UNKNOWN_ENUM,
    }
}
