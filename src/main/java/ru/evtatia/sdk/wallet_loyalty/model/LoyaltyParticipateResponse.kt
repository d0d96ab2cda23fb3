package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * @property status Participation result
 * @property loyaltyProgram Loyalty program, in which the user just participated. Optional.
 */
data class LoyaltyParticipateResponse(
    @JsonProperty("status")
    val status: Status,
    @JsonProperty("loyaltyProgram")
    val loyaltyProgram: LoyaltyProgram? = null
) {
    /**
     * Participation result
     * SUCCESS - participation succeeded
     * UNKNOWN_ENUM - default value for an unknown response from the server
     */
    enum class Status {
        /**
         * The wire value is "Success" while the constant is SUCCESS, so renaming this constant
         * keeps parsing intact but changing the annotation does not.
         */
        @JsonProperty("Success")
        SUCCESS,
        /**
         * Jackson maps any unrecognised status here, but only when
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled on the mapper.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
