/*
 * Maps the JSON status strings success and refused to constants, and each constant keeps the same
 * string as code.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

enum class IdentificationMessageStatus(val code: String) {
    @SerializedName("success")
    SUCCESS("success"),

    @SerializedName("refused")
    REFUSED("refused"),
}
