package com.yandex.money.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error codes of the payment API that callers act on.
 */
public enum ErrorCode {
    /**
     * A request header is wrong, for example a signature issued at a time the server does not
     * accept; the parameter name says which one.
     */
    @SerializedName("IllegalHeader")
    ILLEGAL_HEADER("IllegalHeader"),
    /**
     * The access token is no longer valid and has to be issued again.
     */
    @SerializedName("InvalidToken")
    INVALID_TOKEN("InvalidToken");

    /**
     * Name of the error as the server sends it.
     */
    public final String code;

    ErrorCode(String code) {
        this.code = code;
    }
}
