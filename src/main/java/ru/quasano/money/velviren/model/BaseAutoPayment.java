/*
 * Shared fields of the autopayment API models, filled from JSON by Gson. Equality is value-based,
 * and subclasses extend it by calling super.equals and super.hashCode.
 */
package ru.quasano.money.velviren.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import money.Money;

/**
 * Api-модель базового автоплатежа.
 */
public abstract class BaseAutoPayment {

    @SerializedName("id")
    public String id;

    @SerializedName("scid")
    public String scid;

    @SerializedName("elsaRoEnabled")
    public boolean elsaRoEnabled;

    @SerializedName("amount")
    protected AmountSum amount;

    @NonNull
    public Money getAmount() {
        // Throws NullPointerException when the JSON had no amount, and passes on any parse failure
        // from AmountSum.toAmount.
        return amount.toAmount();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means instances of different subclasses never
        // compare equal, even when their base fields are identical.
        if (o == null || getClass() != o.getClass()) return false;

        BaseAutoPayment that = (BaseAutoPayment) o;

        if (elsaRoEnabled != that.elsaRoEnabled) return false;
        if (!Objects.equals(id, that.id)) return false;
        if (!Objects.equals(scid, that.scid)) return false;
        return Objects.equals(amount, that.amount);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, multiplying by 31 at each step, so
        // equal objects get equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (scid != null ? scid.hashCode() : 0);
        result = 31 * result + (elsaRoEnabled ? 1 : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseAutoPayment{" +
                "id='" + id + '\'' +
                ", scid='" + scid + '\'' +
                ", elsaRoEnabled=" + elsaRoEnabled +
                ", amount=" + amount +
                '}';
    }
}
