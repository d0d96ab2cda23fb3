/*
 * Carries a money amount in API form, as a decimal string plus a currency, and converts it to and
 * from Money.
 */
package ru.quasano.money.velviren.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

import app.datetime.format.Preconditions;

import money.Money;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.model.AlphaCurrencyTypeAdapter;

/**
 * Сумма с валютой
 */
public final class AmountSum {

    @SerializedName("value")
    final String value;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("currency")
    final Currency currency;

    public AmountSum(@NonNull String value, @NonNull Currency currency) {
        this.value = Preconditions.requireNonNull(value, "value");
        this.currency = Preconditions.requireNonNull(currency, "currency");
    }

    @NonNull
    public static AmountSum fromAmount(@NonNull Money amount) {
        // toPlainString avoids exponent notation, so an amount held as 1E+3 is sent as "1000".
        return new AmountSum(amount.amount.toPlainString(), amount.currency);
    }

    @NonNull
    public Money toAmount() {
        // Throws NumberFormatException if the stored string is not a valid decimal.
        return new Money(new BigDecimal(value), currency);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AmountSum amountSum = (AmountSum) o;

        // Compares text, not numbers: "10.0" and "10.00" are unequal here even though they are
        // numerically equal.
        if (!Objects.equals(value, amountSum.value)) return false;
        return currency == amountSum.currency;
    }

    @Override
    public int hashCode() {
        // Null-tolerant, matching the Objects.equals check in equals.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AmountSum{" +
                "value='" + value + '\'' +
                ", currency=" + currency +
                '}';
    }
}
