/*
 * A selection item backed by a ShowcaseReference and shown by its title. It travels as a
 * Parcelable by wrapping the reference in a ShowcaseReferenceParcelable when written and
 * unwrapping it when read.
 */
package ru.quasano.money.payments.model;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.payments.ShowcaseReferenceParcelable;
import ru.quasano.money.showcase.model.ShowcaseReference;

public final class CarrierSelectionItem implements SelectionItem {

    public static final Creator<CarrierSelectionItem> CREATOR = new Creator<CarrierSelectionItem>() {
        @Override
        public CarrierSelectionItem createFromParcel(final Parcel in) {
            return new CarrierSelectionItem(in);
        }

        @Override
        public CarrierSelectionItem[] newArray(final int size) {
            return new CarrierSelectionItem[size];
        }
    };

    @NonNull
    private final ShowcaseReference showcaseReference;

    public CarrierSelectionItem(@NonNull final ShowcaseReference showcaseReference) {
        this.showcaseReference = showcaseReference;
    }

    private CarrierSelectionItem(@NonNull final Parcel in) {
        // Reads back the wrapper that writeToParcel wrote, using that class's loader, and unwraps
        // it. writeToParcel always writes a non-null wrapper, so getValue is called on data this
        // class produced.
        this(((ShowcaseReferenceParcelable) in.readParcelable(ShowcaseReferenceParcelable.class.getClassLoader())).getValue());
    }

    @Override
    @NonNull
    public String getName() {
        return showcaseReference.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // A new wrapper is made on each write because the field holds the bare ShowcaseReference.
        dest.writeParcelable(new ShowcaseReferenceParcelable(showcaseReference), flags);
    }
}
