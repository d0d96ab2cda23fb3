/*
 * Maps the JSON operation status strings success, refused and in_progress to constants, and each
 * constant keeps its string as code.
 */
package ru.quasano.money.push_notifications.messages.model

import com.google.gson.annotations.SerializedName

enum class OperationStatus(val code: String) {
    @SerializedName("success")
    SUCCESS("success"),

    @SerializedName("refused")
    REFUSED("refused"),

    @SerializedName("in_progress")
    IN_PROGRESS("in_progress");
}
