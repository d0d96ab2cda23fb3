/*
 * Holds an immutable payment form: a type, a title and two texts, an opaque parcelable payload,
 * the allowed money sources, an optional fee and a currency. Instances are made from a Builder,
 * and builder() turns a form back into one. To change a form, copy it into a builder, set fields
 * and build again. Forms also travel through Android Parcels, so writeToParcel and the Parcel
 * constructor must handle the fields in the same order. equals and hashCode cover the same eight
 * fields.
 */
package ru.quasano.money.payments.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Objects;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.showcase.legacy.AllowedMoneySource;
import ru.quasano.money.showcase.legacy.Fee;
import ru.quasano.money.showcase.legacy.parsers.AllowedMoneySourcesParc;
import ru.quasano.money.showcase.legacy.parsers.FeeParcelable;

final class PaymentFormImpl implements PaymentForm {

    /**
     * Parcel uses this to rebuild forms: createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates.
     */
    @SuppressWarnings("NullableProblems")
    public static final Creator<PaymentFormImpl> CREATOR = new Creator<PaymentFormImpl>() {

        @Override
        public PaymentFormImpl createFromParcel(Parcel in) {
            return new PaymentFormImpl(in);
        }

        @Override
        public PaymentFormImpl[] newArray(int size) {
            return new PaymentFormImpl[size];
        }
    };

    @Nullable
    private final String type;
    @Nullable
    private final String title;
    @Nullable
    private final String primaryText;
    @Nullable
    private final String secondaryText;
    @Nullable
    private final Parcelable payload;
    @NonNull
    private final Collection<AllowedMoneySource> allowedMoneySources;
    @Nullable
    private final Fee fee;
    @NonNull
    private final Currency currency;

    /**
     * Stores the builder's values as they are and copies neither the collection nor the payload.
     * Callers must supply non-null sources and currency, since no check is made here.
     */
    PaymentFormImpl(@NonNull Builder builder) {
        this.type = builder.type;
        this.title = builder.title;
        this.primaryText = builder.primaryText;
        this.secondaryText = builder.secondaryText;
        this.payload = builder.payload;
        this.allowedMoneySources = builder.allowedMoneySources;
        this.fee = builder.fee;
        this.currency = builder.currency;
    }

    @NonNull
    @Override
    public Builder builder() {
        // Carries every field back into a new builder, so a form rebuilt from this builder keeps
        // the same state.
        return new Builder()
                .setType(type)
                .setTitle(title)
                .setPrimaryText(primaryText)
                .setSecondaryText(secondaryText)
                .setPayload(payload)
                .setAllowedMoneySources(allowedMoneySources)
                .setFee(fee)
                .setCurrency(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // PaymentFormImpl.
        if (o == null || getClass() != o.getClass()) return false;
        PaymentFormImpl that = (PaymentFormImpl) o;
        // Nullable fields go through Objects.equals. allowedMoneySources is called directly
        // because it is non-null, and currency is compared by reference with ==.
        return Objects.equals(this.type, that.type)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.primaryText, that.primaryText)
                && Objects.equals(this.secondaryText, that.secondaryText)
                && Objects.equals(this.payload, that.payload)
                && allowedMoneySources.equals(that.allowedMoneySources)
                && Objects.equals(this.fee, that.fee)
                && this.currency == that.currency;
    }

    @NonNull
    @Override
    public Collection<AllowedMoneySource> getAllowedMoneySources() {
        return allowedMoneySources;
    }

    @NonNull
    @Override
    public Currency getCurrency() {
        return currency;
    }

    @Nullable
    @Override
    public Fee getFee() {
        return fee;
    }

    @Nullable
    @Override
    public Parcelable getPayload() {
        return payload;
    }

    @Nullable
    @Override
    public String getPrimaryText() {
        return primaryText;
    }

    @Nullable
    @Override
    public String getSecondaryText() {
        return secondaryText;
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal forms give equal hashes.
        return Objects.hash(type, title, primaryText, secondaryText, payload, allowedMoneySources,
                fee, currency);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order of the Parcel constructor; reordering either side makes
        // every later field read the wrong data.
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(primaryText);
        dest.writeString(secondaryText);
        dest.writeParcelable(payload, flags);
        // The sources and the fee are wrapped in parcelable holders. The fee holder is written
        // even when fee is null, so the reader always finds a holder to cast and unwrap.
        dest.writeParcelable(new AllowedMoneySourcesParc(allowedMoneySources), flags);
        dest.writeParcelable(new FeeParcelable(fee), flags);
        // Currency goes through Java serialization, which is read back by readSerializable.
        dest.writeSerializable(currency);
    }

    @SuppressWarnings({"unchecked", "WrongConstant"})
    PaymentFormImpl(@NonNull Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.primaryText = in.readString();
        this.secondaryText = in.readString();
        // The payload and both holders are loaded with this class's loader, which must be able to
        // see their classes.
        ClassLoader loader = getClass().getClassLoader();
        this.payload = in.readParcelable(loader);
        // The cast relies on the holder having been written in this position by writeToParcel.
        this.allowedMoneySources =
                ((AllowedMoneySourcesParc) in.readParcelable(loader)).getAllowedMoneySources();
        this.fee = ((FeeParcelable) in.readParcelable(loader)).fee;
        this.currency = (Currency) in.readSerializable();
    }

}
