/*
 * Implements PaymentInstrument by storing an instrument object together with its type code and
 * optional balance. The instrument is kept as a plain Object and is cast on demand by
 * getInstrument and getId. Parcelling follows the type: each type writes its own payload after the
 * type int, and the Parcel constructor reads that payload back. Wallets and unknown external cards
 * are rebuilt from fixed values rather than read. getLoyaltyProgramReward and getAvailability
 * always return null.
 */
package ru.quasano.money.payments.model.paymentInstrument;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bank.CardMoneySource;

import card.mcbp.ExternalCardInfo;

import java.math.BigDecimal;

import oauth.scope.Identifiable;

import ru.quasano.money.account.models.ElsaRo;
import ru.quasano.money.account.models.parcelable.ExternalCardParcelable;
import ru.quasano.money.payments.api.model.LoyaltyProgramReward;
import ru.quasano.money.payments.model.Wallet;

/**
 * Simple abstraction for payment instruments: wallets and cards.
 */
public final class PaymentInstrumentImpl implements PaymentInstrument {

    @PaymentInstrumentType
    private final int type;
    /**
     * As created by the factory or the Parcel constructor, this is an ElsaRo, an ExternalCardInfo,
     * a Wallet or CardMoneySource.MASTER_CARD, matching type.
     */
    @NonNull
    private final Object instrument;
    @Nullable
    private final BigDecimal balance;

    /**
     * The type must match the instrument's class, because getInstrument callers and writeToParcel
     * cast according to the type.
     */
    PaymentInstrumentImpl(int type, @NonNull Object instrument, @Nullable BigDecimal balance) {
        this.type = type;
        this.instrument = instrument;
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentInstrumentImpl that = (PaymentInstrumentImpl) o;
        // Balances are compared with compareTo, so 1.0 equals 1.00, and null equals only null.
        return type == that.type
                && instrument.equals(that.instrument)
                && (balance == null ? that.balance == null
                : that.balance != null && balance.compareTo(that.balance) == 0);
    }

    @Nullable
    @Override
    public BigDecimal getBalance() {
        return balance;
    }

    @Nullable
    @Override
    public String getId() {
        // Delegates to the instrument, which must implement Identifiable or a ClassCastException
        // follows.
        return ((Identifiable) getInstrument()).getId();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getInstrument() {
        return (T) instrument;
    }

    @Nullable
    @Override
    public LoyaltyProgramReward getLoyaltyProgramReward() {
        return null;
    }

    @Nullable
    @Override
    public Availability getAvailability() {
        return null;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Zero of any scale and null both add 0 to the hash. equals still tells them apart, which
        // is allowed because only equal objects need to share a hash.
        int result = type;
        result = 31 * result + instrument.hashCode();
        // BigDecimal.hashCode depends on scale, so the balance is hashed without trailing zeros
        // to keep 1.0 and 1.00 consistent with equals.
        result = 31 * result + (balance != null && balance.signum() != 0
                ? balance.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(type);
        // After the type int, TYPE_CARD writes the ElsaRo parcelable and TYPE_CARD_EXTERNAL wraps
        // the card in ExternalCardParcelable.
        switch (type) {
            case TYPE_CARD:
                // The instrument is held as Object, so it is cast to Parcelable to be written.
                dest.writeParcelable((Parcelable) getInstrument(), flags);
                break;
            case TYPE_CARD_EXTERNAL:
                ExternalCardInfo cardDetails = getInstrument();
                dest.writeParcelable(new ExternalCardParcelable(cardDetails), flags);
                break;
            case TYPE_WALLET:
                // Only the balance is written; the Wallet object, including its allowed flag, is
                // not.
                dest.writeSerializable(balance);
                break;
            case TYPE_CARD_EXTERNAL_UNKNOWN:
                // do nothing, no data should be persisted
                // will write type flag (int) only
                break;
            // Any other code, such as TYPE_SBER_PAY, writes the type int alone.
            default:
                break;
        }
    }

    @SuppressWarnings("WrongConstant")
    PaymentInstrumentImpl(@NonNull Parcel parcel) {
        // Reads the type first, then the payload chosen by the same switch as writeToParcel.
        this.type = parcel.readInt();
        switch (type) {
            case TYPE_CARD:
                this.instrument = parcel.readParcelable(ElsaRo.class.getClassLoader());
                this.balance = null;
                break;
            case TYPE_CARD_EXTERNAL:
                ExternalCardParcelable external
                        = parcel.readParcelable(ExternalCardParcelable.class.getClassLoader());
                this.instrument = external.cardDetails;
                this.balance = null;
                break;
            case TYPE_WALLET:
                // The wallet is rebuilt as allowed, whatever flag it had before parcelling.
                this.instrument = new Wallet(true);
                this.balance = (BigDecimal) parcel.readSerializable();
                break;
            case TYPE_CARD_EXTERNAL_UNKNOWN:
                // Restores the shared MASTER_CARD instance, so the identity check in resolveType
                // still matches it.
                this.instrument = CardMoneySource.MASTER_CARD;
                this.balance = null;
                break;
            default:
                // Any code other than these four throws, for example TYPE_EMPTY (6).
                throw new UnsupportedOperationException("unsupported type " + type);
        }
    }

    @SuppressWarnings("NullableProblems")
    public static final Creator<PaymentInstrumentImpl> CREATOR =
            new Creator<PaymentInstrumentImpl>() {
                // Parcel and Factory.fromList use this to rebuild instruments through the Parcel
                // constructor.
                @Override
                public PaymentInstrumentImpl createFromParcel(Parcel source) {
                    return new PaymentInstrumentImpl(source);
                }

                @Override
                public PaymentInstrumentImpl[] newArray(int size) {
                    return new PaymentInstrumentImpl[size];
                }
            };
}
