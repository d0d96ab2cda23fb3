/*
 * Wraps an ExternalCardInfo so it can travel in a Parcel, such as inside an Intent or Bundle.
 * Writing stores four card fields in a fixed order, and the Parcel constructor reads them back in
 * the same order through the info builder.
 */
package ru.quasano.money.account.models.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import card.mcbp.ExternalCardInfo;

import ru.quasano.money.account.models.CardBrand;

public final class ExternalCardParcelable implements Parcelable {
    
    public static final Creator<ExternalCardParcelable> CREATOR = new Creator<ExternalCardParcelable>() {
        @Override
        public ExternalCardParcelable createFromParcel(Parcel parcel) {
            return new ExternalCardParcelable(parcel);
        }

        @Override
        public ExternalCardParcelable[] newArray(int size) {
            return new ExternalCardParcelable[size];
        }
    };

    @NonNull
    public final ExternalCardInfo cardDetails;

    public ExternalCardParcelable(@NonNull ExternalCardInfo cardDetails) {
        this.cardDetails = cardDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The write order (brand, PAN fragment, funding source type, token) must match the reads
        // in the Parcel constructor. Adding or reordering a field needs the same change there.
        parcel.writeSerializable(cardDetails.type);
        parcel.writeString(cardDetails.panFragment);
        parcel.writeString(cardDetails.fundingSourceType);
        parcel.writeString(cardDetails.moneySourceToken);
    }

    ExternalCardParcelable(@NonNull Parcel parcel) {
        // The brand comes back through Java serialization and is cast to CardBrand, which works
        // because enum constants are serializable.
        cardDetails = new ExternalCardInfo.Builder()
                .type((CardBrand)parcel.readSerializable())
                .panFragment(parcel.readString())
                .fundingSourceType(parcel.readString())
                .moneySourceToken(parcel.readString())
                .build();
    }
}
