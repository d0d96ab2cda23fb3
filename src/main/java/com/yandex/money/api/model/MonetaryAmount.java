/*
 * Holds a BigDecimal amount in final fields with a currency, with value equality and a text form
 * of the plain amount followed by the currency's alphabetic code.
 */
package com.yandex.money.api.model;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;

import ru.quasano.money.core.model.Currency;

/**
 * An amount of money in a currency.
 */
public class MonetaryAmount implements Serializable {

    @NonNull
    public final BigDecimal amount;
    @NonNull
    public final Currency currency;

    public MonetaryAmount(@NonNull BigDecimal amount, @NonNull Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MonetaryAmount that = (MonetaryAmount) o;
        // BigDecimal.equals also compares scale, so 10.0 and 10.00 in one currency are unequal,
        // and hashCode agrees.
        return amount.equals(that.amount) && currency == that.currency;
    }

    @Override
    public int hashCode() {
        return 31 * amount.hashCode() + currency.hashCode();
    }

    @Override
    public String toString() {
        // toPlainString avoids exponent notation, so 1E+3 prints as 1000.
        return amount.toPlainString() + " " + currency.alphaCode;
    }
}
