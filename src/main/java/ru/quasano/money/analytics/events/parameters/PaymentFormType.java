/*
 * Analytics parameter reporting a payment form type string under "paymentFormType" and parceling
 * it as one string.
 */
package ru.quasano.money.analytics.events.parameters;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class PaymentFormType implements EventParameter {

    public static final Creator<PaymentFormType> CREATOR = new Creator<PaymentFormType>() {
        @Override
        public PaymentFormType createFromParcel(Parcel parcel) {
            return new PaymentFormType(parcel);
        }

        @Override
        public PaymentFormType[] newArray(int size) {
            return new PaymentFormType[size];
        }
    };

    /**
     * Nullable because the Parcel constructor keeps whatever readString returns; the public
     * constructor asks for a non-null value.
     */
    @Nullable
    private final String formType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void addToMap(@NonNull Map<String, Object> result) {
        // The value is put as is, so a null form type becomes a key mapped to null wherever the
        // map accepts nulls.
        result.put("paymentFormType", formType);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(formType);
    }

    public PaymentFormType(@NonNull String formType) {
        this.formType = formType;
    }

    private PaymentFormType(Parcel src) {
        this.formType = src.readString();
    }

}
