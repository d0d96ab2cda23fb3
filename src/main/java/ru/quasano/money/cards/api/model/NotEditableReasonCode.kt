/*
 * Reasons a card cannot be edited, matched by Gson through their @SerializedName strings.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class NotEditableReasonCode {
    
    @SerializedName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,
    
    @SerializedName("TokenizationRequired")
    TOKENIZATION_REQUIRED,
    
    @SerializedName("TokenizationUnavailable")
    TOKENIZATION_UNAVAILABLE,
    
}
