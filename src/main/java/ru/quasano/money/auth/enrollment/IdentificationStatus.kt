package ru.quasano.money.auth.enrollment

import com.google.gson.annotations.SerializedName

enum class IdentificationStatus {

    @SerializedName("Anonymous")
    ANONYMOUS,
    @SerializedName("Reviewed")
    REVIEWED,
    @SerializedName("Identified")
    IDENTIFIED,

    /**
     * Listed so Gson can also map an explicit "Unknown" string.
     */
    @SerializedName("Unknown")
    UNKNOWN // also used when the status can't be parsed
}
