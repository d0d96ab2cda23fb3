/*
 * Enumerates account states (anonymous, named, identified or closed), each tied to a lowercase
 * string code that Gson also uses as its serialized name.
 */
package ru.quasano.money.account.models;

import androidx.annotation.NonNull;

import app.datetime.format.CodedEnumLookup;

import com.google.gson.annotations.SerializedName;

/**
 * Статус аккаунта пользователя: уровень идентификации или закрытый кошелек.
 */
public enum AccountStatus implements CodedEnumLookup.CodedValue<AccountStatus> {
    // Анонимный пользователь
    @SerializedName("anonymous")
    ANONYMOUS("anonymous"),

    // Кошелек закрыт
    @SerializedName("closed")
    CLOSED("closed"),

    // Именованный пользователь
    @SerializedName("named")
    NAMED("named"),

    // Идентифицированный пользователь
    @SerializedName("identified")
    IDENTIFIED("identified");

    public final String code;

    AccountStatus(@NonNull String code) {
        this.code = code;
    }

    @NonNull
    @Override
    public String getCode() {
        return code;
    }

    @NonNull
    @Override
    public AccountStatus[] getValues() {
        // values() returns a new array on each call, so changing the result does not affect other
        // callers.
        return values();
    }
}
