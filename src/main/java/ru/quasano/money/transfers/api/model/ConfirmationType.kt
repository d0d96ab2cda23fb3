/*
 * Lists confirmation kinds for Gson, and "Redirect" is the only one defined.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class ConfirmationType {
    @SerializedName("Redirect")
    REDIRECT
}
