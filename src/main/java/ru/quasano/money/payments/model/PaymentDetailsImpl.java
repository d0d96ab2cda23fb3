/*
 * Stores a payment's money details in final fields and parcels them field by field, so they can
 * travel between Android components. Values come either from a PaymentDetails.Builder or from a
 * Parcel via CREATOR, and the Parcel constructor must read in the same order writeToParcel writes.
 * Amounts are compared by numeric value rather than by scale. Fees and repeat options are parceled
 * inside wrapper Parcelables.
 */
package ru.quasano.money.payments.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import paymentoptions.RepeatPaymentOption;

import extensions.ParcelUtils;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.payments.model.parcelable.v4.RepeatPaymentOptionParcelable;
import ru.quasano.money.showcase.legacy.ShowcaseFees;
import ru.quasano.money.showcase.legacy.parsers.FeesParcelable;

final class PaymentDetailsImpl implements PaymentDetails {

    public static final Parcelable.Creator<PaymentDetailsImpl> CREATOR = new Parcelable.Creator<PaymentDetailsImpl>() {
        @Override
        public PaymentDetailsImpl createFromParcel(Parcel in) {
            return new PaymentDetailsImpl(in);
        }

        @Override
        public PaymentDetailsImpl[] newArray(int size) {
            return new PaymentDetailsImpl[size];
        }
    };

    @NonNull
    private final BigDecimal charge;
    @NonNull
    private final BigDecimal amount;
    @Nullable
    private final ShowcaseFees fees;
    @NonNull
    private final Currency chargeCurrency;
    @NonNull
    private final Currency amountCurrency;
    private final boolean holdForPickup;
    @Nullable
    private final List<? extends RepeatPaymentOption> repeatPaymentOptions;
    @Nullable
    private final Map<String, String> paymentParameters;
    @Nullable
    private final String operationId;

    /**
     * Takes the builder's values by reference; the builder's defaults keep the non-null fields
     * non-null.
     */
    PaymentDetailsImpl(@NonNull Builder builder) {
        this.charge = builder.charge;
        this.amount = builder.amount;
        this.fees = builder.fees;
        this.chargeCurrency = builder.chargeCurrency;
        this.amountCurrency = builder.amountCurrency;
        this.holdForPickup = builder.holdForPickup;
        this.repeatPaymentOptions = builder.repeatPaymentOptions;
        this.paymentParameters = builder.paymentParameters;
        this.operationId = builder.operationId;
    }

    /**
     * Reads charge, amount, fees, both currencies, the hold flag, repeat options, parameters, then
     * the operation id, matching writeToParcel; a change to one side needs the same change on the
     * other.
     */
    PaymentDetailsImpl(@NonNull Parcel source) {
        this.charge = (BigDecimal) source.readSerializable();
        this.amount = (BigDecimal) source.readSerializable();
        // writeToParcel always writes a FeesParcelable wrapper, even around null fees, so the
        // wrapper read here is unwrapped with getValue to recover the fees.
        FeesParcelable feesParcelable = source.readParcelable(FeesParcelable.class.getClassLoader());
        this.fees = feesParcelable.getValue();
        this.chargeCurrency = (Currency) source.readSerializable();
        this.amountCurrency = (Currency) source.readSerializable();
        this.holdForPickup = ParcelUtils.readBooleanAsByte(source);
        // The repeat options also come wrapped; a null wrapper yields null options.
        RepeatPaymentOptionParcelable parcelableRepeatPaymentOptionsOption = source.readParcelable(RepeatPaymentOptionParcelable.class.getClassLoader());
        this.repeatPaymentOptions = parcelableRepeatPaymentOptionsOption != null ? parcelableRepeatPaymentOptionsOption.getValue() : null;
        // A null map that was written comes back as null, so equals still holds after parceling.
        //noinspection unchecked
        this.paymentParameters = source.readHashMap(String.class.getClassLoader());
        // readString gives back null when null was written, so an absent operation id stays
        // absent.
        this.operationId = source.readString();
    }

    @NonNull
    @Override
    public Builder copy() {
        // Seeds a fresh builder with every field, so a changed copy keeps all values the caller
        // does not override.
        return new Builder()
                .setCharge(charge)
                .setAmount(amount)
                .setFees(fees)
                .setChargeCurrency(chargeCurrency)
                .setAmountCurrency(amountCurrency)
                .setHoldForPickup(holdForPickup)
                .setRepeatPaymentOptions(repeatPaymentOptions)
                .setPaymentParameters(paymentParameters)
                .setOperationId(operationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // Only another PaymentDetailsImpl can be equal; a different PaymentDetails implementation
        // with the same values is not.
        if (object == null || getClass() != object.getClass()) return false;

        PaymentDetailsImpl that = (PaymentDetailsImpl) object;
        // compareTo treats 1.0 and 1.00 as equal. hashCode hashes the double values of the
        // BigDecimals, which do not depend on scale, so equal objects hash the same.
        return holdForPickup == that.holdForPickup &&
                charge.compareTo(that.charge) == 0 &&
                amount.compareTo(that.amount) == 0 &&
                Objects.equals(fees, that.fees) &&
                chargeCurrency == that.chargeCurrency &&
                amountCurrency == that.amountCurrency &&
                Objects.equals(repeatPaymentOptions, that.repeatPaymentOptions) &&
                Objects.equals(paymentParameters, that.paymentParameters) &&
                Objects.equals(operationId, that.operationId);
    }

    @NonNull
    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @NonNull
    @Override
    public Currency getAmountCurrency() {
        return amountCurrency;
    }

    @NonNull
    @Override
    public BigDecimal getCharge() {
        return charge;
    }

    @NonNull
    @Override
    public Currency getChargeCurrency() {
        return chargeCurrency;
    }

    @Nullable
    @Override
    public ShowcaseFees getFees() {
        return fees;
    }

    @Nullable
    @Override
    public String getOperationId() {
        return operationId;
    }

    @Nullable
    @Override
    public Map<String, String> getPaymentParameters() {
        // Returns the stored map itself, not a copy or a read-only view.
        return paymentParameters;
    }

    @Nullable
    @Override
    public List<RepeatPaymentOption> getRepeatPaymentOptions() {
        // Gives a read-only view, which also widens the wildcard element type to
        // List<RepeatPaymentOption>; null stays null.
        return repeatPaymentOptions != null ? Collections.unmodifiableList(repeatPaymentOptions) : null;
    }

    @Override
    public int hashCode() {
        // Covers the same nine fields as equals.
        return Objects.hash(charge.doubleValue(), amount.doubleValue(), fees, chargeCurrency, amountCurrency, holdForPickup, repeatPaymentOptions, paymentParameters, operationId);
    }

    @Override
    public boolean isHoldForPickup() {
        return holdForPickup;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(charge);
        dest.writeSerializable(amount);
        dest.writeParcelable(new FeesParcelable(fees), flags);
        dest.writeSerializable(chargeCurrency);
        dest.writeSerializable(amountCurrency);
        ParcelUtils.writeBooleanAsByte(dest, holdForPickup);
        // Like fees, the options are always written inside a wrapper, even when the list is null.
        dest.writeParcelable(new RepeatPaymentOptionParcelable(repeatPaymentOptions), flags);
        // Read back with readHashMap, so the map arrives as a HashMap whatever Map type was
        // stored; Map.equals ignores that type.
        dest.writeMap(this.paymentParameters);
        dest.writeString(operationId);
    }
}
