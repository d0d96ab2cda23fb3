package com.yandex.money.api.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.model.ErrorCode;

/**
 * Answer of the payment API (version 2): either the data of a successful call or the error the
 * server returned. A failed call may still carry data, for example when to retry.
 */
public final class ApiResponse<T> {

    /**
     * Data of the answer; null when the server sent none.
     */
    public final T data;
    /**
     * Error of a failed call; null when the call succeeded.
     */
    public final Error error;

    public ApiResponse(@Nullable T data, @Nullable Error error) {
        this.data = data;
        this.error = error;
    }

    /**
     * @return {@code true} when the server reported no error
     */
    public boolean isSuccessful() {
        return error == null;
    }

    @Override
    public String toString() {
        return "ApiResponse{data=" + data + ", error=" + error + '}';
    }

    /**
     * Error returned by the payment API.
     */
    public static final class Error {

        /**
         * Code of the error; null when the server sent one the client does not know.
         */
        public final ErrorCode errorCode;
        /**
         * Name of the parameter or header the error is about, if any.
         */
        public final String parameterName;
        /**
         * Text of the server about the error, if any.
         */
        public final String errorDescription;

        public Error(@Nullable ErrorCode errorCode, @Nullable String parameterName,
                     @Nullable String errorDescription) {
            this.errorCode = errorCode;
            this.parameterName = parameterName;
            this.errorDescription = errorDescription;
        }

        @NonNull
        @Override
        public String toString() {
            return "Error{errorCode=" + errorCode + ", parameterName=" + parameterName
                    + ", errorDescription=" + errorDescription + '}';
        }
    }
}
