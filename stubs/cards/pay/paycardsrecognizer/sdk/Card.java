/*
 * Stand-in for the card-recognizer SDK (package cards.pay.paycardsrecognizer.sdk): a
 * recognized card as the scanner hands it back in its result intent. Only its number is kept; a() returns it.
 */
package cards.pay.paycardsrecognizer.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class Card implements Parcelable {

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in.readString());
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Nullable
    private final String cardNumber;

    public Card(@Nullable String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /** The card number. */
    @Nullable
    public String a() {
        return cardNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
    }
}
