package ru.quasano.money.core.errors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Error to be shown to the user: either an application [errorCode], or an API [errorType] with the
 * code [ErrorCode.UNKNOWN], together with the [errorSource] action it happened in.
 *
 * Passed between components as the "ru.quasano.money.extra.ERROR_DATA" extra.
 */
@Parcelize
data class ErrorData(
    @JvmField val errorCode: ErrorCode,
    @JvmField val errorType: Error?,
    @JvmField val errorSource: ErrorSource
) : Parcelable {

    /**
     * Application error; it has no API error type.
     */
    @JvmOverloads
    constructor(
        errorCode: ErrorCode,
        errorSource: ErrorSource = ErrorSource.UNKNOWN
    ) : this(errorCode, null, errorSource)

    /**
     * API error; the code is [ErrorCode.UNKNOWN], so the type decides how it is shown.
     */
    @JvmOverloads
    constructor(
        errorType: Error,
        errorSource: ErrorSource = ErrorSource.UNKNOWN
    ) : this(ErrorCode.UNKNOWN, errorType, errorSource)

    companion object {

        /**
         * Used when a failed operation gives no error of its own.
         */
        @JvmField
        val DEFAULT = ErrorData(ErrorCode.TECHNICAL_ERROR)
    }
}
