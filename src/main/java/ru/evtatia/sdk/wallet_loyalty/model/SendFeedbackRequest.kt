/*
 * Builds the feedback body: which product, an integer score and a comment, serialized under those
 * keys.
 */
package ru.evtatia.sdk.wallet_loyalty.model

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

data class SendFeedbackRequest(
    @JsonProperty("product")
    val product: Product,
    @JsonProperty("score")
    val score: Int,
    @JsonProperty("comment")
    val comment: String
) {

    enum class Product {
        @JsonProperty("Categories")
        CATEGORIES,
        /**
         * Unknown product strings read from JSON land here only if the mapper's
         * read-unknown-enum-as-default feature is on.
         */
        @JsonEnumDefaultValue
        UNKNOWN_ENUM
    }
}
