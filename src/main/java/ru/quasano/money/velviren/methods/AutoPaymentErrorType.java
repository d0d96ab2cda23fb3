/*
 * Server error types for the autopayment API. Each constant carries its wire string twice, and the
 * two strings match for every constant. @SerializedName gives Gson the JSON name when the enum is
 * read from a body. The code field answers getCode for CodedEnumLookup, and getValues hands that
 * lookup the full list of constants.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.datetime.format.CodedEnumLookup;

public enum AutoPaymentErrorType implements CodedEnumLookup.CodedValue<AutoPaymentErrorType> {

    @SerializedName("SyntaxError")
    SYNTAX_ERROR("SyntaxError"),
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS("IllegalParameters"),
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS("IllegalHeaders"),
    @SerializedName("NotSupported")
    NOT_SUPPORTED("NotSupported"),
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR("TechnicalError"),
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE("ServiceUnavailable"),
    @SerializedName("InvalidToken")
    INVALID_TOKEN("InvalidToken"),
    @SerializedName("InvalidScope")
    INVALID_SCOPE("InvalidScope");

    private final String code;

    AutoPaymentErrorType(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public AutoPaymentErrorType[] getValues() {
        return values();
    }
}
