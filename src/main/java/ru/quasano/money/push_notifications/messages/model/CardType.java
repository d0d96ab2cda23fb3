/*
 * Enum of card kinds in push JSON. Gson maps each constant from its @SerializedName value, while
 * getValues and getCode expose the same strings through CodedValue.
 */
package ru.quasano.money.push_notifications.messages.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.datetime.format.CodedEnumLookup.CodedValue;

public enum CardType implements CodedValue<CardType> {
    @SerializedName("plastic")
    PLASTIC("plastic"),

    @SerializedName("virtual")
    VIRTUAL("virtual");

    private final String code;

    CardType(String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public CardType[] getValues() {
        return values();
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }
}
