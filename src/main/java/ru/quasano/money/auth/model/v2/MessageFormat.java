/*
 * Names the single message format, GoogleSmsRetriever, which Gson maps by SerializedName, while
 * getCode and getValues expose the same string and the constant list to CodedEnumLookup.
 */
package ru.quasano.money.auth.model.v2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.datetime.format.CodedEnumLookup;

public enum MessageFormat implements CodedEnumLookup.CodedValue<MessageFormat> {
    @SerializedName("GoogleSmsRetriever")
    GOOGLE_SMS_RETRIEVER("GoogleSmsRetriever");

    @NonNull
    public final String code;

    MessageFormat(@NonNull String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public MessageFormat[] getValues() {
        return values();
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }
}
