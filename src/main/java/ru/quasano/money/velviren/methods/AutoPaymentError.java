/*
 * Error object the autopayment API may put in a response body. It holds the server's error type,
 * the offending parameter or header names, an operation name and a retry hint kept as text.
 * toError collapses the type into the app-wide Error values that ResponseParser puts into each
 * result's status. equals, hashCode and toString cover all five fields.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import ru.quasano.money.core.errors.Error;

public final class AutoPaymentError {

    @SerializedName("type")
    public AutoPaymentErrorType type;

    @SerializedName("parameterNames")
    public List<String> parameterNames;

    @SerializedName("headerNames")
    public List<String> headerNames;

    @SerializedName("operationName")
    public String operationName;

    /**
     * Kept as the raw string from the body; nothing in this class parses it.
     */
    @SerializedName("retryAfter")
    public String retryAfter;

    /**
     * Groups the server types into coarser app errors. SyntaxError and NotSupported become
     * INVALID_REQUEST; IllegalParameters, IllegalHeaders and InvalidToken become ILLEGAL_PARAMS;
     * InvalidScope keeps its own value. Everything else becomes TECHNICAL_ERROR. For example, a
     * type of IllegalHeaders yields ILLEGAL_PARAMS.
     */
    @NonNull
    public Error toError() {
        // A type missing from the enum deserializes as null and maps to a technical error.
        if (type == null) {
            return Error.TECHNICAL_ERROR;
        }
        switch (type) {
            case SYNTAX_ERROR:
            case NOT_SUPPORTED:
                return Error.INVALID_REQUEST;
            case ILLEGAL_PARAMETERS:
            case ILLEGAL_HEADERS:
            case INVALID_TOKEN:
                return Error.ILLEGAL_PARAMS;
            case INVALID_SCOPE:
                return Error.INVALID_SCOPE;
            case SERVICE_UNAVAILABLE:
            case TECHNICAL_ERROR:
            // The default branch keeps the switch total, so any constant not listed above also
            // maps to TECHNICAL_ERROR.
            default:
                return Error.TECHNICAL_ERROR;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutoPaymentError that = (AutoPaymentError) o;

        if (type != that.type) return false;
        if (!Objects.equals(parameterNames, that.parameterNames))
            return false;
        if (!Objects.equals(headerNames, that.headerNames)) return false;
        if (!Objects.equals(operationName, that.operationName))
            return false;
        return Objects.equals(retryAfter, that.retryAfter);
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (parameterNames != null ? parameterNames.hashCode() : 0);
        result = 31 * result + (headerNames != null ? headerNames.hashCode() : 0);
        result = 31 * result + (operationName != null ? operationName.hashCode() : 0);
        result = 31 * result + (retryAfter != null ? retryAfter.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "AutoPaymentError{" +
                "type=" + type +
                ", parameterNames=" + parameterNames +
                ", headerNames=" + headerNames +
                ", operationName='" + operationName + '\'' +
                ", retryAfter=" + retryAfter +
                '}';
    }
}
