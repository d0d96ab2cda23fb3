/*
 * Defines a fee. Its Type is read from JSON as "std" or "custom", and netAmount derives a net
 * value from an amount or throws IllegalAmountException.
 */
package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

import ru.quasano.money.client.api.extensions.IllegalAmountException;

import com.google.gson.annotations.SerializedName;

public interface Fee {

    enum Type {
        @SerializedName("std")
        STD,
        @SerializedName("custom")
        CUSTOM
    }

    boolean isCalculable();

    @NonNull
    BigDecimal netAmount(@NonNull BigDecimal amount) throws IllegalAmountException;
}
