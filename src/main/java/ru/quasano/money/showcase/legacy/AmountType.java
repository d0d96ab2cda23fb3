/*
 * Lists the two amount kinds. Each constant's code matches its Gson name, so JSON and
 * CodedEnumLookup see the same text, and getValues gives the constants for lookup.
 */
package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;

import app.datetime.format.CodedEnumLookup;

import com.google.gson.annotations.SerializedName;

public enum AmountType implements CodedEnumLookup.CodedValue<AmountType> {

    @SerializedName("amount")
    AMOUNT("amount"),
    @SerializedName("netAmount")
    NET_AMOUNT("netAmount");

    public final String code;

    AmountType(String code) {
        this.code = code;
    }

    @Override
    @NonNull
    public String getCode() {
        return code;
    }

    @Override
    @NonNull
    public AmountType[] getValues() {
        return values();
    }
}
