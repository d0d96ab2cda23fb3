package ru.quasano.sdk.fines.data.photo

import g3.c_2

internal data class ErrorProcessorResponse(
        @c_2("action") val action: String,
        @c_2("errorCode") val errorCode: ErrorCode?
) {
    internal enum class ErrorCode {
        @c_2("WrongLicensePlate") WRONG_LICENSE_PLATE,
        @c_2("ResultNotFound") RESULT_NOT_FOUND,
        @c_2("UnknownError") UNKNOWN_ERROR
    }

    companion object
}
