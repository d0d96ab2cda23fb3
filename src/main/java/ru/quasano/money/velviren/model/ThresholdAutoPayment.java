/*
 * Autopayment API model that adds a phone and a recharge threshold amount to the base fields. Its
 * equality checks the base fields before its own.
 */
package ru.quasano.money.velviren.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import money.Money;

/**
 * Api-модель автоплатежа по порогу
 */
public final class ThresholdAutoPayment extends BaseAutoPayment {

    @SerializedName("phone")
    public String phone;

    @SerializedName("rechargeThreshold")
    AmountSum rechargeThreshold;

    @NonNull
    public Money getRechargeThresholdAmount() {
        // Throws NullPointerException if the JSON had no rechargeThreshold.
        return rechargeThreshold.toAmount();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ThresholdAutoPayment that = (ThresholdAutoPayment) o;

        if (!Objects.equals(phone, that.phone)) return false;
        return Objects.equals(rechargeThreshold, that.rechargeThreshold);
    }

    @Override
    public int hashCode() {
        // Extends the base hash with phone and threshold, the same fields that equals adds, so
        // equal objects keep equal hashes.
        int result = super.hashCode();
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        result = 31 * result + (rechargeThreshold != null ? rechargeThreshold.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ThresholdAutoPayment{" +
                "phone='" + phone + '\'' +
                ", rechargeThreshold=" + rechargeThreshold +
                ", id='" + id + '\'' +
                ", scid='" + scid + '\'' +
                ", elsaRoEnabled=" + elsaRoEnabled +
                ", amount=" + amount +
                '}';
    }
}
