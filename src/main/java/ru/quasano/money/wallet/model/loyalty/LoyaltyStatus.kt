/*
 * Loyalty status values. Only the JSON string "Success" maps to a constant.
 */
package ru.quasano.money.wallet.model.loyalty

import com.google.gson.annotations.SerializedName

enum class LoyaltyStatus {
    @SerializedName("Success")
    SUCCESS
}
