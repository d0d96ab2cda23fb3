package ru.quasano.money.core.errors

/**
 * Application side error codes: failures of the device, the network or the request itself.
 *
 * [UNKNOWN] means the code alone says nothing; the error is then described by the API error
 * type of [ErrorData.errorType].
 */
enum class ErrorCode {
    UNKNOWN,
    TECHNICAL_ERROR,
    NETWORK_NOT_AVAILABLE,
    IO_EXCEPTION,
    RESOURCE_NOT_FOUND,
    INVALID_REQUEST,
    GENERAL_SECURITY,
    INVALID_TOKEN,
    INSUFFICIENT_SCOPE,
    EXTERNAL_STORAGE_PERMISSION_DENIED,
    CAMERA_PERMISSION_DENIED
}
