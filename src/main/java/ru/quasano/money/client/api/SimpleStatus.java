/*
 * Maps the two status strings to enum constants for both Gson and CodedEnumLookup; each constant's
 * serialized name and its code hold the same text, so both paths agree.
 */
package ru.quasano.money.client.api;

import androidx.annotation.Nullable;

import app.datetime.format.CodedEnumLookup;

import com.google.gson.annotations.SerializedName;

public enum SimpleStatus implements CodedEnumLookup.CodedValue<SimpleStatus> {
    @SerializedName("success")
    SUCCESS("success"),
    @SerializedName("refused")
    REFUSED("refused");

    public final String code;

    SimpleStatus(String value) {
        this.code = value;
    }

    @Nullable
    @Override
    public String getCode() {
        return this.code;
    }

    @Nullable
    @Override
    public SimpleStatus[] getValues() {
        return values();
    }
}
