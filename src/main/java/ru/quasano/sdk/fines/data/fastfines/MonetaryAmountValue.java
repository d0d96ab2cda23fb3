/*
 * Stores the two MonetaryAmount2 strings, refusing null for either, and bases equality, hashing
 * and text form on both.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class MonetaryAmountValue extends MonetaryAmount2 {

    private final String value;
    private final String currency;

    MonetaryAmountValue(
            String value,
            String currency) {
        // The value is checked before the currency, so when both are null the message names only
        // value.
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        if (currency == null) {
            throw new NullPointerException("Null currency");
        }
        this.currency = currency;
    }

    @SerializedName("currency")
    @NonNull
    @Override
    public String getCurrency() {
        return currency;
    }

    @SerializedName("value")
    @NonNull
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MonetaryAmount2) {
            MonetaryAmount2 that = (MonetaryAmount2) o;
            // Values compare as text, so "1.0" and "1.00" in the same currency are unequal.
            return (this.value.equals(that.getValue()))
                    && (this.currency.equals(that.getCurrency()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same fold as elsewhere: value "1" has hash 49, and 1000003 ^ 49 gives 1000050 before the
        // next multiply, after which the currency hash is folded in the same way.
        int h = 1;
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= currency.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "MonetaryAmount2{"
                + "value=" + value + ", "
                + "currency=" + currency
                + "}";
    }
}
