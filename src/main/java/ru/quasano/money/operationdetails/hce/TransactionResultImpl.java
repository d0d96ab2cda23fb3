/*
 * Carries the result of a transaction, made by the success and failure factories or rebuilt from a
 * Parcel, and picks a title resource according to which of its three nullable fields are set.
 * Parceling writes the id, the amount and the error code in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package ru.quasano.money.operationdetails.hce;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.TransactionTitles;

import com.sylatix.mcbp.utils.returncodes.HceErrorCode;

public final class TransactionResultImpl implements TransactionResult {

    public static final Creator<TransactionResult> CREATOR = new Creator<TransactionResult>() {
        @Override
        public TransactionResult createFromParcel(Parcel in) {
            return new TransactionResultImpl(in);
        }

        @Override
        public TransactionResult[] newArray(int size) {
            return new TransactionResult[size];
        }
    };

    @Nullable
    private final String transactionId;
    @Nullable
    private final String amount;
    @Nullable
    private final HceErrorCode errorCode;

    /**
     * Private, so results come only from the factories or from the parcel path.
     */
    private TransactionResultImpl(@Nullable String transactionId, @Nullable String amount,
                                  @Nullable HceErrorCode errorCode) {
        this.errorCode = errorCode;
        this.transactionId = transactionId;
        this.amount = amount;
    }

    @NonNull
    public static TransactionResult failure(@Nullable HceErrorCode errorCode) {
        return new TransactionResultImpl(null, null, errorCode);
    }

    @NonNull
    public static TransactionResult success(@NonNull String transactionId, @Nullable String amount) {
        return new TransactionResultImpl(transactionId, amount, null);
    }

    @Override
    public boolean isSuccessful() {
        return errorCode == null && !getHasAmount();
    }

    @Override
    public boolean getHasAmount() {
        return transactionId != null;
    }

    /**
     * Chosen by the fields: any non-null transaction id gives AMOUNT, so success with a non-null
     * id always does. With no id, a null error code gives SUCCESS and a non-null one gives
     * FAILURE; for example, failure(code) with a real code gives FAILURE.
     */
    @Override
    public int getTitleRes() {
        if (getHasAmount()) {
            return TransactionTitles.AMOUNT;
        } else if (isSuccessful()) {
            return TransactionTitles.SUCCESS;
        } else {
            return TransactionTitles.FAILURE;
        }
    }

    @Nullable
    @Override
    public String getTransactionId() {
        return transactionId;
    }

    @Nullable
    @Override
    public CharSequence getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; swapping the two
        // writeString calls would put the amount into transactionId on the receiving side.
        dest.writeString(transactionId);
        dest.writeString(amount);
        dest.writeSerializable(errorCode);
    }

    /**
     * Package-private and used by CREATOR; the cast relies on writeToParcel having stored an
     * HceErrorCode or null in that slot.
     */
    TransactionResultImpl(Parcel in) {
        transactionId = in.readString();
        amount = in.readString();
        errorCode = (HceErrorCode) in.readSerializable();
    }
}
