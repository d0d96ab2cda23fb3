/*
 * Groups Scheme objects into payment-method entries by a numeric type derived from each scheme's
 * source and method, and carries each entry through an Android Parcel. groupSchemes maps every
 * scheme through fromScheme and uses equals (type, whether an amount is set, and key) to find an
 * existing entry and append the scheme, so schemes mapping to the same type share one entry in
 * first-seen order. The amount is set later through setAmount and counts in equality only as
 * present or absent. writeToParcel and the Parcel constructor read and write fields in the same
 * order: type, amount, key, scheme count, then each scheme.
 */
package ru.quasano.sdk.fines.presentation.adapters.paymentmethods;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.yandex.money.api.model.Method;
import com.yandex.money.api.model.Scheme;
import com.yandex.money.api.model.Source;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import money.parcel.SchemeParcelizer;

public class PaymentMethod implements Parcelable {

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    private final int type;
    private String key;
    private BigDecimal amount;
    private final List<Scheme> schemes;

    private PaymentMethod(int type, String key) {
        this.type = type;
        this.key = key;
        schemes = new ArrayList<>();
    }

    @Nullable
    private static PaymentMethod fromScheme(Scheme scheme, String key) {
        Source source = scheme.source;
        if (source == Source.MOBILE_NETWORK_OPERATOR) {
            return new PaymentMethod(1, key);
        } else if (source == Source.SBERBANK) {
            return new PaymentMethod(4, key);
        } else if (source == Source.BANK_CARD) {
            return new PaymentMethod(3, key);
        } else if (source == Source.WALLET && scheme.method == Method.WALLET) {
            return new PaymentMethod(2, key);
        } else if (source == Source.WALLET && scheme.method == Method.BANK_CARD) {
            return new PaymentMethod(3, key);
        }
        return null;
    }

    public static List<PaymentMethod> groupSchemes(List<Scheme> schemeList, String key) {
        List<PaymentMethod> result = new ArrayList<>();
        for (Scheme scheme : schemeList) {
            PaymentMethod paymentMethod = fromScheme(scheme, key);
            if (paymentMethod != null) {
                // indexOf relies on equals; new entries have no amount and share the caller's key,
                // so only type decides. Example: BANK_CARD, MOBILE_NETWORK_OPERATOR, then WALLET
                // with method BANK_CARD gives a type 3 entry holding two schemes and a type 1
                // entry holding one.
                int index = result.indexOf(paymentMethod);

                if (index < 0) {
                    paymentMethod.schemes.add(scheme);
                    result.add(paymentMethod);
                } else {
                    result.get(index).schemes.add(scheme);
                }
            }
        }
        return new ArrayList<>(result);
    }

    public BigDecimal getAmount() {
        return amount;
    }

    @Nullable
    public List<Scheme> getSchemes() {
        return schemes;
    }

    boolean hasAmount() {
        return amount != null;
    }

    public boolean isBankCard() {
        // Type 3 comes from both a BANK_CARD source and a WALLET source with BANK_CARD method, so
        // both count as card payment.
        return type == 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        int result = type;
        // Mirrors equals: whether an amount exists, not its value, feeds the hash, so setting an
        // amount on an entry already in a hash-based collection changes its hash.
        result = 31 * result + (hasAmount() ? 1 : 0);
        result = 31 * result + key.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        PaymentMethod that = (PaymentMethod) obj;

        return this.type == that.type
                && this.hasAmount() == that.hasAmount()
                && this.key.equals(that.key);
    }

    public int getType() {
        return type;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // An unset amount is written as a null serializable and reads back as null, so hasAmount
        // stays false after the round trip.
        dest.writeSerializable(amount);
        dest.writeString(key);
        dest.writeInt(schemes.size());
        for (Scheme scheme : schemes) {
            SchemeParcelizer.writeScheme(dest, scheme);
        }
    }

    PaymentMethod(Parcel in) {
        this.type = in.readInt();
        this.amount = (BigDecimal) in.readSerializable();
        this.key = in.readString();

        int count = in.readInt();
        // The extra slot only sizes the backing list; the loop reads exactly count schemes,
        // matching the count written first in writeToParcel.
        schemes = new ArrayList<>(count + 1);
        for (int i = 0; i < count; i++) {
            schemes.add(SchemeParcelizer.readScheme(in));
        }
    }

}
