/*
 * Kinds of autopayment. Each kind has a code that the delete request uses as a URL path segment
 * and that getCode returns for CodedEnumLookup. Unlike the error types, these constants carry no
 * Gson name annotations.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;

import app.datetime.format.CodedEnumLookup;

public enum AutoPaymentType implements CodedEnumLookup.CodedValue<AutoPaymentType> {
    PRE_APPROVED("pre-approved"),
    THRESHOLD("threshold");

    private final String code;

    AutoPaymentType(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public AutoPaymentType[] getValues() {
        return values();
    }
}
