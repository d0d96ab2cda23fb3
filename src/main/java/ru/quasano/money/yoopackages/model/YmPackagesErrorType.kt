package ru.quasano.money.yoopackages.model

import com.google.gson.annotations.SerializedName

/**
 * Error types that can be returned by the packages service and then handled.
 */
enum class YmPackagesErrorType {

    /**
     * Token does not have required scope
     */
    @SerializedName("InvalidScope")
    INVALID_SCOPE,

    /**
     * Token is incorrect
     */
    @SerializedName("InvalidToken")
    INVALID_TOKEN,

    /**
     * Incorrect request parameter
     */
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,

    /**
     * Incorrect request headers
     */
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,

    /**
     * Syntax error in request
     */
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,

    /**
     * Service temporarily unavailable
     */
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    /**
     * Internal error
     */
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR

}
