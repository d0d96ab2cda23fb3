/*
 * Availability states of a recipient that Gson reads from JSON strings. An unmatched string yields
 * null rather than an exception, so any reader of this value should handle null.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class RecipientAvailabilityType {
    @SerializedName("Available")
    AVAILABLE,

    @SerializedName("Unauthorized")
    UNAUTHORIZED,

    @SerializedName("Absent")
    ABSENT,

    @SerializedName("FullIdentificationRequired")
    FULL_IDENTIFICATION_REQUIRED,

    @SerializedName("SimplifiedIdentificationRequired")
    SIMPLIFIED_IDENTIFICATION_REQUIRED,

    @SerializedName("Unavailable")
    UNAVAILABLE,

    @SerializedName("DayLimitExceeded")
    DAY_LIMIT_EXCEEDED,

    @SerializedName("MonthLimitExceeded")
    MONTH_LIMIT_EXCEEDED
}
