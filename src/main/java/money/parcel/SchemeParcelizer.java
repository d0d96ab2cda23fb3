/*
 * Writes a Scheme into an Android Parcel and reads it back field by field, with no type tags or
 * field names in the stream. writeScheme and readScheme, and each private write/read helper pair,
 * must visit fields in exactly the same order, because a Parcel is read sequentially. Optional
 * values are preceded by a one-byte presence flag from writeBoolean. Adding, removing or
 * reordering a write without the matching read shifts every later read.
 */
package money.parcel;

import android.os.Parcel;

import com.yandex.money.api.model.CardBrand;
import ru.quasano.money.core.model.Currency;
import com.yandex.money.api.model.FeeMonetaryAmount;
import com.yandex.money.api.model.Instrument;
import com.yandex.money.api.model.Method;
import com.yandex.money.api.model.MonetaryAmount;
import com.yandex.money.api.model.Scheme;
import com.yandex.money.api.model.Source;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SchemeParcelizer {

    /**
     * Only the byte 1 reads as true; any other byte, including one read at a misaligned position,
     * reads as false.
     */
    private static boolean readBoolean(Parcel parcel) {
        byte b = parcel.readByte();
        return b == 1;
    }

    private static FeeMonetaryAmount readFeeMonetaryAmount(Parcel parcel) {
        // Read order amount, currency, partner-fee flag mirrors writeFeeMonetaryAmount; the flag
        // is a boxed Boolean sent as a serializable object, not as the one-byte flag used
        // elsewhere.
        BigDecimal amount = (BigDecimal) parcel.readSerializable();
        Currency currency = (Currency) parcel.readSerializable();
        Boolean additionalPartnerFee = (Boolean) parcel.readSerializable();

        return new FeeMonetaryAmount(amount, currency, additionalPartnerFee);
    }

    private static Instrument readInstrument(Parcel parcel) {
        Instrument.Builder builder = new Instrument.Builder();

        // Each of the five optional fields is read only when its flag byte is 1, in the order card
        // type, method, source, title, PAN fragment.
        if (readBoolean(parcel)) {
            builder.setCardType((CardBrand)parcel.readSerializable());
        }

        if (readBoolean(parcel)) {
            builder.setMethod((Method)parcel.readSerializable());
        }

        if (readBoolean(parcel)) {
            builder.setSource((Source)parcel.readSerializable());
        }

        if (readBoolean(parcel)) {
            builder.setTitle(parcel.readString());
        }

        if (readBoolean(parcel)) {
            builder.setPanFragment(parcel.readString());
        }

        // The reference has no presence flag; it is always read, as the final string of each
        // instrument record.
        builder.setReference(parcel.readString());
        return builder.create();
    }

    private static List<Instrument> readInstrumentList(Parcel parcel) {
        // A false flag yields null, which differs from an empty list: a true flag followed by a
        // count of 0 yields an empty list.
        if (!readBoolean(parcel)) {
            return null;
        }

        // For two instruments the stream holds flag 1, the int 2, then two instrument records back
        // to back.
        int len = parcel.readInt();
        List<Instrument> instruments = new ArrayList<>(len + 1);
        for (int i = 0; i < len; i++) {
            instruments.add(readInstrument(parcel));
        }

        return instruments;
    }

    private static MonetaryAmount readMonetaryAmount(Parcel parcel) {
        BigDecimal amount = (BigDecimal) parcel.readSerializable();
        Currency currency = (Currency) parcel.readSerializable();
        return new MonetaryAmount(amount, currency);
    }

    public static Scheme readScheme(Parcel parcel) {
        Scheme.Builder builder = new Scheme.Builder();
        // Method and source carry no presence flag; the order method, source, charge, instruments,
        // fee must match writeScheme.
        builder.setMethod((Method) parcel.readSerializable());
        builder.setSource((Source) parcel.readSerializable());
        builder.setCharge(readMonetaryAmount(parcel));
        builder.setInstruments(readInstrumentList(parcel));

        // Fee is optional: without it, nothing follows the flag byte.
        if (readBoolean(parcel)) {
            builder.setFee(readFeeMonetaryAmount(parcel));
        }

        return builder.create();
    }

    private static void writeFeeMonetaryAmount(Parcel parcel, FeeMonetaryAmount fee) {
        parcel.writeSerializable(fee.amount);
        parcel.writeSerializable(fee.currency);
        parcel.writeSerializable(fee.additionalPartnerFee);
    }

    private static void writeInstrument(Parcel parcel, Instrument instrument) {
        boolean notNull;

        // Example: an instrument with only a title "x" set writes flags 0, 0, 0, then 1 and "x",
        // then 0, then the reference string.
        notNull = instrument.cardType != null;
        writeBoolean(parcel, notNull);
        if (notNull) {
            parcel.writeSerializable(instrument.cardType);
        }

        notNull = instrument.method != null;
        writeBoolean(parcel, notNull);
        if (notNull) {
            parcel.writeSerializable(instrument.method);
        }

        notNull = instrument.source != null;
        writeBoolean(parcel, notNull);
        if (notNull) {
            parcel.writeSerializable(instrument.source);
        }

        notNull = instrument.title != null;
        writeBoolean(parcel, notNull);
        if (notNull) {
            parcel.writeString(instrument.title);
        }

        notNull = instrument.panFragment != null;
        writeBoolean(parcel, notNull);
        if (notNull) {
            parcel.writeString(instrument.panFragment);
        }

        // Written unconditionally, matching the unflagged read in readInstrument.
        parcel.writeString(instrument.reference);
    }

    private static void writeMonetaryAmount(Parcel parcel, MonetaryAmount monetaryAmount) {
        parcel.writeSerializable(monetaryAmount.amount);
        parcel.writeSerializable(monetaryAmount.currency);
    }

    /**
     * Writes flag 1, the size, then each instrument in iteration order; a null list is written as
     * the single flag byte 0.
     */
    private static void writeInstrumentList(Parcel parcel, List<Instrument> instruments) {
        if (instruments != null) {
            writeBoolean(parcel, true);
            parcel.writeInt(instruments.size());
            for (Instrument instrument : instruments) {
                writeInstrument(parcel, instrument);
            }
        } else {
            writeBoolean(parcel, false);
        }
    }

    private static void writeBoolean(Parcel parcel, boolean flag) {
        // true becomes byte 1 and false byte 0, the only values readBoolean needs to tell apart.
        parcel.writeByte((byte) (flag ? 1 : 0));
    }

    /**
     * scheme.charge must be non-null, because writeMonetaryAmount reads its fields directly; the
     * fee, by contrast, may be null.
     */
    public static void writeScheme(Parcel parcel, Scheme scheme) {
        parcel.writeSerializable(scheme.method);
        parcel.writeSerializable(scheme.source);
        writeMonetaryAmount(parcel, scheme.charge);
        writeInstrumentList(parcel, scheme.instruments);

        boolean notNull = scheme.fee != null;
        writeBoolean(parcel, notNull);
        if (notNull) {
            writeFeeMonetaryAmount(parcel, scheme.fee);
        }
    }
}
