/*
 * Maps each group type string in the JSON to an enum constant by its exact capitalised name.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class MonthCategoryGroupType {

    @JsonProperty("Common")
    COMMON,

    @JsonProperty("Personal")
    PERSONAL,

    @JsonProperty("Selectable")
    SELECTABLE,

    @JsonProperty("Payable")
    PAYABLE,

    @JsonProperty("Partners")
    PARTNERS,

    @JsonProperty("Choosable")
    CHOOSABLE,

    /**
     * When Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is enabled, unrecognised
     * type strings become UNKNOWN_ENUM instead of failing.
     */
    @JsonEnumDefaultValue
    UNKNOWN_ENUM
}
