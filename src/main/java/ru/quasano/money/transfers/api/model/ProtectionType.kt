/*
 * Protection kinds that Gson reads and that ProtectionInfo parcels through their constant names.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class ProtectionType {
    @SerializedName("SecurityCode")
    SECURITY_CODE,

    @SerializedName("Anonymous")
    ANONYMOUS,

    @SerializedName("Overflow")
    OVERFLOW
}
