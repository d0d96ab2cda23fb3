/*
 * Gson model of an error processor reply: an action plus an optional error code. Gson leaves the
 * code null when it is absent or is not one of the three names.
 */
package ru.quasano.sdk.fines.data.photo

import com.google.gson.annotations.SerializedName

internal data class ErrorProcessorResponse(
        @SerializedName("action") val action: String,
        @SerializedName("errorCode") val errorCode: ErrorCode?
) {
    internal enum class ErrorCode {
        @SerializedName("WrongLicensePlate") WRONG_LICENSE_PLATE,
        @SerializedName("ResultNotFound") RESULT_NOT_FOUND,
        @SerializedName("UnknownError") UNKNOWN_ERROR
    }

    companion object
}
