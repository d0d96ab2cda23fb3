/*
 * Operation statuses; Gson maps the capitalized JSON strings, such as Succeeded or Pending, to
 * these constants.
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class StatusType{
    @SerializedName("Succeeded")
    SUCCEEDED,
    @SerializedName("Pending")
    PENDING,
    @SerializedName("Canceled")
    CANCELED,
    @SerializedName("Authorized")
    AUTHORIZED,
    @SerializedName("Cleared")
    CLEARED
}
