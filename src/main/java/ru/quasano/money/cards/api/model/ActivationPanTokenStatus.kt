/*
 * Result of PAN token activation; unlike the other enums here, its JSON names are lower-case.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class ActivationPanTokenStatus {
    
    @SerializedName("error")
    ERROR,
    
    @SerializedName("forbidden")
    FORBIDDEN,
    
    @SerializedName("success")
    SUCCESS,
    
}
