/*
 * Maps the JSON restriction names to constants through Gson's SerializedName, so the JSON strings,
 * not the constant names, set the wire format.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class Restriction {
    @SerializedName("LowBalance")
    LOW_BALANCE,

    @SerializedName("SimplifiedIdentificationRequired")
    SIMPLIFIED_IDENTIFICATION_REQUIRED,

    @SerializedName("FullIdentificationRequired")
    FULL_IDENTIFICATION_REQUIRED,

    @SerializedName("Unsupported")
    UNSUPPORTED,

    @SerializedName("Resident")
    RESIDENT,

    @SerializedName("Recipient")
    RECIPIENT
}
