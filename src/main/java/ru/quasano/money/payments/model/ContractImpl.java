/*
 * Holds a payment contract in final fields: a required form and details, an optional list of
 * payment instruments, optional extra text and three flags. It travels between Android components
 * as a Parcelable. Instances come either from a builder, whose two required parts are checked for
 * null, or from CREATOR through the Parcel constructor, which must read fields in exactly the
 * order writeToParcel writes them. The instrument list is parceled behind an integer version tag
 * chosen from the class of its first element, so readInstruments knows which reader to use. copy
 * turns the contract back into a builder for edited copies.
 */
package ru.quasano.money.payments.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import extensions.ParcelUtils;

import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument;
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrumentImpl;
import ru.quasano.money.payments.model.paymentInstrument.PaymentV4InstrumentImpl;

final class ContractImpl implements Contract {

    /**
     * Android finds this field by name to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ContractImpl> CREATOR = new Parcelable.Creator<ContractImpl>() {
        @Override
        public ContractImpl createFromParcel(Parcel in) {
            return new ContractImpl(in);
        }

        @Override
        public ContractImpl[] newArray(int size) {
            return new ContractImpl[size];
        }
    };

    @NonNull
    private final PaymentForm paymentForm;
    @NonNull
    private final PaymentDetails paymentDetails;
    @Nullable
    private final List<? extends PaymentInstrument> valroVel;
    @Nullable
    private final CharSequence additionalInfo;
    private final boolean cscRequired;
    private final boolean fiscalizationVisible;
    private final boolean fiscalizationChecked;

    /**
     * Fails fast with a NullPointerException naming the field when paymentForm or paymentDetails
     * was not set; the instrument list, extra text and flags are taken as they are, so the list
     * may stay null.
     */
    ContractImpl(@NonNull Builder builder) {
        if (builder.paymentForm == null) {
            throw new NullPointerException("paymentForm");
        }
        this.paymentForm = builder.paymentForm;
        if (builder.paymentDetails == null) {
            throw new NullPointerException("paymentDetails");
        }
        this.paymentDetails = builder.paymentDetails;
        this.valroVel = builder.instruments;
        this.additionalInfo = builder.additionalInfo;
        this.cscRequired = builder.cscRequired;
        this.fiscalizationVisible = builder.isFiscalizationVisible;
        this.fiscalizationChecked = builder.isFiscalizationChecked;
    }

    /**
     * Reads form, details, instruments, text, then the three flags, matching writeToParcel step
     * for step; swapping any two steps makes every later read misalign. The class loaders of the
     * Impl classes let the framework find the concrete types that were written.
     */
    ContractImpl(@NonNull Parcel source) {
        this.paymentForm = source.readParcelable(PaymentFormImpl.class.getClassLoader());
        this.paymentDetails = source.readParcelable(PaymentDetailsImpl.class.getClassLoader());
        this.valroVel = readInstruments(source);
        this.additionalInfo = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        this.cscRequired = ParcelUtils.readBooleanAsByte(source);
        this.fiscalizationVisible = ParcelUtils.readBooleanAsByte(source);
        this.fiscalizationChecked = ParcelUtils.readBooleanAsByte(source);
    }

    @NonNull
    private static List<? extends PaymentInstrument> readInstruments(@NonNull Parcel in) {
        // A null tag means writeInstruments saw a null or empty list, and the result is then an
        // empty list, not null. Otherwise tag 4 routes to PaymentV4InstrumentImpl.fromList, tag 1
        // to PaymentInstrument.Factory.fromList, and any other number throws.
        @InstrumentVersion Integer version = (Integer) in.readSerializable();
        if (version == null) {
            return Collections.emptyList();
        }
        List<? extends PaymentInstrument> instruments;
        switch (version) {
            case InstrumentVersion.V1: {
                instruments = PaymentInstrument.Factory.fromList(in);
                break;
            }
            case InstrumentVersion.V4: {
                instruments = PaymentV4InstrumentImpl.fromList(in);
                break;
            }
            default:
                throw new UnsupportedOperationException("unsupported instrument version");
        }
        return instruments;
    }

    private void writeInstruments(@NonNull Parcel target) {
        if (valroVel == null || valroVel.isEmpty()) {
            target.writeSerializable(null);
            return;
        }
        // The tag comes from the first element alone, compared by exact class, so a subclass of
        // either implementation falls to the exception branch.
        Class<?> instrumentsClass = valroVel.get(0).getClass();
        if (instrumentsClass == PaymentInstrumentImpl.class) {
            target.writeSerializable(InstrumentVersion.V1);
        } else if (instrumentsClass == PaymentV4InstrumentImpl.class) {
            target.writeSerializable(InstrumentVersion.V4);
        } else {
            throw new UnsupportedOperationException("unsupported instrument version");
        }
        // The list follows its tag so readInstruments can pick the reader before reading it.
        target.writeTypedList(valroVel);
    }

    @NonNull
    @Override
    public Builder copy() {
        // Seeds a fresh builder with every field of this contract, so an edited copy keeps
        // whatever the caller does not override.
        return new Builder()
                .setPaymentForm(paymentForm)
                .setPaymentDetails(paymentDetails)
                .setInstruments(valroVel)
                .setAdditionalInfo(additionalInfo)
                .setCscRequired(cscRequired)
                .setFiscalizationVisible(isFiscalizationVisible())
                .setFiscalizationChecked(isFiscalizationChecked());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ContractImpl contract = (ContractImpl) object;
        // Compares all seven fields. The form and details are non-null by construction, so they
        // are compared directly, while the nullable list and text go through Objects.equals.
        // hashCode hashes the same seven fields.
        return cscRequired == contract.cscRequired &&
                fiscalizationVisible == contract.fiscalizationVisible &&
                fiscalizationChecked == contract.fiscalizationChecked &&
                paymentForm.equals(contract.paymentForm) &&
                paymentDetails.equals(contract.paymentDetails) &&
                Objects.equals(valroVel, contract.valroVel) &&
                Objects.equals(additionalInfo, contract.additionalInfo);
    }

    @Nullable
    @Override
    public CharSequence getAdditionalInfo() {
        return additionalInfo;
    }

    @NonNull
    @Override
    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    @NonNull
    @Override
    public PaymentForm getPaymentForm() {
        return paymentForm;
    }

    @Nullable
    @Override
    public List<PaymentInstrument> getValroVel() {
        // Wraps the list in a read-only view, which also turns the wildcard type into
        // List<PaymentInstrument>; null stays null.
        return valroVel != null ? Collections.unmodifiableList(valroVel) : null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(paymentForm, paymentDetails, valroVel, additionalInfo, cscRequired, fiscalizationVisible, fiscalizationChecked);
    }

    @Override
    public boolean isCscRequired() {
        return cscRequired;
    }

    @Override
    public boolean isFiscalizationChecked() {
        return fiscalizationChecked;
    }

    @Override
    public boolean isFiscalizationVisible() {
        return fiscalizationVisible;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paymentForm, flags);
        dest.writeParcelable(paymentDetails, flags);
        writeInstruments(dest);
        // TextUtils writes the CharSequence so that parcelable spans of styled text survive,
        // paired with CHAR_SEQUENCE_CREATOR on read.
        TextUtils.writeToParcel(additionalInfo, dest, flags);
        ParcelUtils.writeBooleanAsByte(dest, cscRequired);
        ParcelUtils.writeBooleanAsByte(dest, fiscalizationVisible);
        ParcelUtils.writeBooleanAsByte(dest, fiscalizationChecked);
    }

    /**
     * Source retention means the annotation only serves compile-time checks; the tag written to
     * the Parcel is the plain Integer 1 or 4.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface InstrumentVersion {

        int V1 = 1;
        int V4 = 4;
    }
}
