package ru.quasano.money.identification.model

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries a SerializedName annotation with the exact text it stands for, so renaming a constant
 * leaves that text unchanged.
 */
enum class FullConfirmationRequestType {
    @SerializedName("Confirm")
    CONFIRM,
    @SerializedName("Reject")
    REJECT
}
