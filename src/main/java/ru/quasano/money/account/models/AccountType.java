/*
 * Enumerates the two account types, personal and professional, each with a lowercase code equal to
 * its Gson serialized name.
 */
package ru.quasano.money.account.models;

import androidx.annotation.NonNull;

import app.datetime.format.CodedEnumLookup;

import com.google.gson.annotations.SerializedName;

/**
 * Тип аккаунта.
 */
public enum AccountType implements CodedEnumLookup.CodedValue<AccountType> {
    // физическое лицо
    @SerializedName("personal")
    PERSONAL("personal"),

    // профессиональный пользователь
    @SerializedName("professional")
    PROFESSIONAL("professional");

    public final String code;

    AccountType(@NonNull String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public AccountType[] getValues() {
        // Exposes values() through the CodedValue interface, so generic code that holds one
        // constant can reach the whole set.
        return values();
    }
}
