/*
 * Writes an Operation field by field into an Android Parcel and rebuilds it through
 * Operation.Builder, so an operation can travel wherever a Parcelable is accepted. A parcel holds
 * no field names, so one missing or extra item in write or read shifts every value after it. Small
 * static helpers turn nullable currencies, enums, the available-operation list and the category
 * list into strings or wrapper parcelables and back. Collections that arrive as null fall back to
 * the builder's empty defaults, except categories, which stays null.
 */
package ru.quasano.money.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import extensions.ParcelUtils;

import ru.quasano.money.core.model.Currency;
import ru.quasano.money.core.utils.parc.BaseParcelable;
import ru.quasano.money.core.utils.parc.ParcelDecimals;
import ru.quasano.money.payments.payment.parcelable.SpendingCategoryParc;

import spending.SpendingCategory;

/**
 * Parcelable wrapper for {@link Operation}.
 * <p>
 * Parcel layout follows the field order of {@link Operation}; read and write must keep the same
 * order. Enums are written by name, currencies by alpha code, amounts and dates through
 * {@link ParcelDecimals}.
 */
public final class OperationParcelable extends BaseParcelable<Operation> {

    /**
     * The wrapped operation; the same instance as {@link #getValue()}.
     */
    @NonNull
    public final Operation operation;

    public OperationParcelable(@NonNull Operation operation) {
        super(operation);
        this.operation = operation;
    }

    OperationParcelable(@NonNull Parcel in) {
        super(in);
        // A parcel written by this class always holds an operation, so the value is not null.
        operation = getValue();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild objects;
     * createFromParcel passes the parcel to the reading constructor, and newArray only sizes an
     * array.
     */
    public static final Parcelable.Creator<OperationParcelable> CREATOR = new Parcelable.Creator<OperationParcelable>() {
        @Override
        public OperationParcelable createFromParcel(Parcel in) {
            return new OperationParcelable(in);
        }

        @Override
        public OperationParcelable[] newArray(int size) {
            return new OperationParcelable[size];
        }
    };

    @NonNull
    @Override
    protected Operation read(@NonNull Parcel in) {
        // status, direction and type must be non-null: write calls name() on them, and here
        // valueOf rejects a null or unknown name. Each read matches the write at the same
        // position, for example the ninth item is the amount currency on both sides.
        Operation.Builder builder = new Operation.Builder()
                .operationId(in.readString())
                .status(OperationStatus.valueOf(in.readString()))
                .datetime(ParcelDecimals.readDateTime(in))
                .title(in.readString())
                .patternId(in.readString())
                .groupId(in.readString())
                .direction(Operation.Direction.valueOf(in.readString()))
                .amount(ParcelDecimals.readDecimal(in))
                .amountCurrency(readCurrency(in))
                .exchangeAmount(ParcelDecimals.readDecimal(in))
                .exchangeAmountCurrency(readCurrency(in))
                .amountDue(ParcelDecimals.readDecimal(in))
                .amountDueCurrency(readCurrency(in))
                .fee(ParcelDecimals.readDecimal(in))
                .feeCurrency(readCurrency(in))
                .label(in.readString())
                .favorite(ParcelUtils.readBooleanAsByte(in))
                .type(Operation.Type.valueOf(in.readString()))
                .sender(in.readString())
                .recipient(in.readString())
                .recipientType(readEnum(in, PayeeIdentifierType.class))
                .message(in.readString())
                .comment(in.readString())
                .codePro(ParcelUtils.readBooleanAsByte(in))
                .protectionCode(in.readString())
                .expires(ParcelDecimals.readDateTime(in))
                .answerDatetime(ParcelDecimals.readDateTime(in))
                .details(in.readString())
                .repeatable(ParcelUtils.readBooleanAsByte(in));

        Map<String, String> paymentParameters = ParcelUtils.readStringMap(in);
        // A null map was written for an operation without parameters; the builder's empty default
        // stands for it.
        if (paymentParameters != null) {
            builder.paymentParameters(paymentParameters);
        }

        // Digital goods travel in their own parcelable, loaded with its class loader; the null
        // written for an operation without goods comes back as null.
        DigitalGoodsParcelable digitalGoods = in.readParcelable(DigitalGoodsParcelable.class.getClassLoader());
        builder.digitalGoods(digitalGoods != null ? digitalGoods.getValue() : null);

        // A null list leaves the builder's empty default, so null becomes an empty list after a
        // round trip. Null names come back as null elements, while a name with no matching
        // constant makes valueOf throw.
        List<String> availableOperations = in.createStringArrayList();
        if (availableOperations != null) {
            List<Operation.AvailableOperation> values = new ArrayList<>(availableOperations.size());
            for (String name : availableOperations) {
                values.add(name != null ? Operation.AvailableOperation.valueOf(name) : null);
            }
            builder.availableOperations(values);
        }

        // Read after the digital goods and the available operations, because write puts
        // sbpOperation after them too.
        builder.sbpOperation(ParcelUtils.readBooleanAsByte(in));
        builder.categories(readCategories(in));

        return builder.create();
    }

    @Override
    protected void write(@NonNull Operation value, @NonNull Parcel out, int flags) {
        out.writeString(value.operationId);
        // Enums go by name(), not by their wire code, so renaming a constant changes what is
        // written here.
        out.writeString(value.status.name());
        ParcelDecimals.writeDateTime(out, value.datetime);
        out.writeString(value.title);
        out.writeString(value.patternId);
        out.writeString(value.groupId);
        out.writeString(value.direction.name());
        ParcelDecimals.writeDecimal(out, value.amount);
        writeCurrency(out, value.amountCurrency);
        ParcelDecimals.writeDecimal(out, value.exchangeAmount);
        writeCurrency(out, value.exchangeAmountCurrency);
        ParcelDecimals.writeDecimal(out, value.amountDue);
        writeCurrency(out, value.amountDueCurrency);
        ParcelDecimals.writeDecimal(out, value.fee);
        writeCurrency(out, value.feeCurrency);
        out.writeString(value.label);
        ParcelUtils.writeBooleanAsByte(out, value.favorite);
        out.writeString(value.type.name());
        out.writeString(value.sender);
        out.writeString(value.recipient);
        writeEnum(out, value.recipientType);
        out.writeString(value.message);
        out.writeString(value.comment);
        ParcelUtils.writeBooleanAsByte(out, value.codepro);
        out.writeString(value.protectionCode);
        ParcelDecimals.writeDateTime(out, value.expires);
        ParcelDecimals.writeDateTime(out, value.answerDatetime);
        out.writeString(value.details);
        ParcelUtils.writeBooleanAsByte(out, value.repeatable);
        ParcelUtils.writeStringMap(out, value.paymentParameters);
        // The goods are wrapped only when present, and null is written otherwise, which is the
        // case readParcelable returns as null in read.
        out.writeParcelable(value.digitalGoods != null ? new DigitalGoodsParcelable(value.digitalGoods) : null, flags);
        out.writeStringList(toNames(value.availableOperations));
        ParcelUtils.writeBooleanAsByte(out, value.sbpOperation);
        writeCategories(out, value.categories);
    }

    @Nullable
    private static Currency readCurrency(@NonNull Parcel in) {
        // Reverses writeCurrency by parsing the alpha code back into a Currency.
        return Currency.parseAlphaCode(in.readString());
    }

    private static void writeCurrency(@NonNull Parcel out, @Nullable Currency currency) {
        // A null currency goes out as a null string, so optional currencies such as feeCurrency
        // keep their place in the sequence.
        out.writeString(currency != null ? currency.alphaCode : null);
    }

    @Nullable
    private static <T extends Enum<T>> T readEnum(@NonNull Parcel in, @NonNull Class<T> type) {
        String name = in.readString();
        // A null name means the enum was null when written; any other name must match a constant
        // of type, or Enum.valueOf throws IllegalArgumentException.
        return name != null ? Enum.valueOf(type, name) : null;
    }

    private static void writeEnum(@NonNull Parcel out, @Nullable Enum<?> value) {
        out.writeString(value != null ? value.name() : null);
    }

    @Nullable
    private static List<String> toNames(@Nullable List<Operation.AvailableOperation> values) {
        // A null list is written as a null string list, which createStringArrayList in read
        // returns as null.
        if (values == null) {
            return null;
        }

        List<String> names = new ArrayList<>(values.size());
        // An operation read from the database may hold null for a code it did not know; it is
        // kept as null.
        for (Operation.AvailableOperation value : values) {
            names.add(value != null ? value.name() : null);
        }
        return names;
    }

    @Nullable
    private static List<SpendingCategory> readCategories(@NonNull Parcel in) {
        // Returns null when the parcel held a null list.
        List<SpendingCategoryParc> parcs = in.createTypedArrayList(SpendingCategoryParc.CREATOR);
        if (parcs == null) {
            return null;
        }

        List<SpendingCategory> categories = new ArrayList<>(parcs.size());
        for (SpendingCategoryParc parc : parcs) {
            categories.add(parc.getCategory());
        }
        return categories;
    }

    private static void writeCategories(@NonNull Parcel out, @Nullable List<SpendingCategory> categories) {
        if (categories == null) {
            // Writes the null marker that createTypedArrayList in readCategories turns back into
            // null, so a null category list survives the round trip.
            out.writeTypedList(null);
            return;
        }

        List<SpendingCategoryParc> parcs = new ArrayList<>(categories.size());
        for (SpendingCategory category : categories) {
            // Each category is wrapped in its own parcelable, which readCategories unwraps with
            // getCategory in the same order.
            parcs.add(new SpendingCategoryParc(category));
        }
        out.writeTypedList(parcs);
    }
}
