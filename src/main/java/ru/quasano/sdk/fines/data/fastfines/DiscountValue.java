/*
 * Holds the three required parts of a discount and gives them value semantics. The constructor
 * throws NullPointerException naming the first null argument, checked in the order amount,
 * validTill, discountedPercent. That guarantee lets the getters, equals, hashCode and toString use
 * the fields without null checks. equals accepts any Discount and compares through its getters.
 */
package ru.quasano.sdk.fines.data.fastfines;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

abstract class DiscountValue extends Discount {

    private final MonetaryAmount2 amount;

    private final String validTill;

    private final BigDecimal discountedPercent;

    DiscountValue(
            final MonetaryAmount2 amount,
            final String validTill,
            final BigDecimal discountedPercent
    ) {
        if (amount == null) {
            throw new NullPointerException("Null amount");
        }
        this.amount = amount;
        if (validTill == null) {
            throw new NullPointerException("Null validTill");
        }
        this.validTill = validTill;
        if (discountedPercent == null) {
            throw new NullPointerException("Null discountedPercent");
        }
        this.discountedPercent = discountedPercent;
    }

    @SerializedName("amount")
    @Override
    @NonNull
    public MonetaryAmount2 getAmount() {
        return amount;
    }

    @SerializedName("discountedPercent")
    @Override
    @NonNull
    public BigDecimal getDiscountedPercent() {
        return discountedPercent;
    }

    @SerializedName("validTill")
    @Override
    @NonNull
    public String getValidTill() {
        return validTill;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Discount) {
            final Discount that = (Discount) object;
            // discountedPercent is compared with BigDecimal.equals, which also compares scale: 10
            // and 10.0 are unequal, and hashCode differs to match.
            return amount.equals(that.getAmount())
                    && validTill.equals(that.getValidTill())
                    && discountedPercent.equals(that.getDiscountedPercent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in this order: ((((1000003 ^ a) * 1000003) ^ v) * 1000003) ^ p, where int
        // overflow wraps silently. Reordering the steps would change every hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= amount.hashCode();
        h$ *= 1000003;
        h$ ^= validTill.hashCode();
        h$ *= 1000003;
        h$ ^= discountedPercent.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Discount{"
                + "amount=" + amount + ", "
                + "validTill=" + validTill + ", "
                + "discountedPercent=" + discountedPercent
                + "}";
    }

}
