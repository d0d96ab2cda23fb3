package ru.quasano.money.showcase.showcase2;

import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.showcase.legacy.Fee;
import ru.quasano.money.showcase.legacy.components.uicontrols.Amount;

/**
 * {@link Amount} parcelable: the currency and the fee, then the bounds of {@link NumberParc}.
 * The fee travels with {@link Parcel#writeValue}, so a fee must be Parcelable or Serializable.
 */
class AmountParc extends NumberParc {
    AmountParc(@NonNull Amount amount) {
        super(amount);
    }

    private AmountParc(@NonNull Parcel source) {
        super(source, readFields(source));
    }

    @NonNull
    private static Amount.Builder readFields(@NonNull Parcel source) {
        // The currency is read before the fee, as writeToParcel writes them.
        return new Amount.Builder()
                .setCurrency((Currency) source.readSerializable())
                .setFee((Fee) source.readValue(AmountParc.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Amount amount = (Amount) component;
        dest.writeSerializable(amount.currency);
        dest.writeValue(amount.fee);
        super.writeToParcel(dest, flags);
    }

    public static final Creator<AmountParc> CREATOR = new Creator<AmountParc>() {
        @Override
        public AmountParc createFromParcel(Parcel source) {
            return new AmountParc(source);
        }

        @Override
        public AmountParc[] newArray(int size) {
            return new AmountParc[size];
        }
    };
}
