/*
 * Enumerates error kinds the service can report, each read by Gson from the exact string in its
 * SerializedName; a string that matches no constant is read as null.
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class ErrorType {
    /**
     * Matching is case-sensitive, so "syntaxError" would not map to this constant.
     */
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,

    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,

    @SerializedName("InvalidCredentials")
    INVALID_CREDENTIALS,

    @SerializedName("InvalidToken")
    INVALID_TOKEN,

    @SerializedName("InvalidSignature")
    INVALID_SIGNATURE,

    @SerializedName("InvalidInstanceId")
    INVALID_INSTANCE_ID,

    @SerializedName("InvalidScope")
    INVALID_SCOPE,

    @SerializedName("NotFound")
    NOT_FOUND,

    @SerializedName("TechnicalError")
    TECHNICAL_ERROR,

    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE
}
