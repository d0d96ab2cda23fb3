package com.sylatix.mcbp.card.mpplite;

import com.sylatix.mobile_api.bytes.ByteArray;
import com.sylatix.mobile_api.utils.Utils;

/**
 * The data of a contactless transaction, as {@link MppLite} hands it to its listener. A value not
 * known (the terminal did not send it, or the transaction stopped before it) is null.
 */
public final class ContactlessLog {

    private final ByteArray mAmount;
    private final ByteArray mCurrencyCode;
    private final ByteArray mTransactionDate;
    private final ByteArray mAtc;
    private final ByteArray mCryptogram;

    ContactlessLog(final ByteArray amount, final ByteArray currencyCode, final ByteArray transactionDate,
            final ByteArray atc, final ByteArray cryptogram) {
        mAmount = amount;
        mCurrencyCode = currencyCode;
        mTransactionDate = transactionDate;
        mAtc = atc;
        mCryptogram = cryptogram;
    }

    /**
     * @return the amount authorised (9F02), six bytes of BCD
     */
    public ByteArray getAmount() {
        return mAmount;
    }

    /**
     * @return the transaction currency code (5F2A), two bytes
     */
    public ByteArray getCurrencyCode() {
        return mCurrencyCode;
    }

    /**
     * @return the transaction date (9A), YYMMDD in BCD
     */
    public ByteArray getTransactionDate() {
        return mTransactionDate;
    }

    /**
     * @return the application transaction counter (9F36), two bytes
     */
    public ByteArray getAtc() {
        return mAtc;
    }

    /**
     * @return the application cryptogram (9F26) given to the terminal
     */
    public ByteArray getCryptogram() {
        return mCryptogram;
    }

    /**
     * Overwrites every value with zeros.
     */
    public void wipe() {
        Utils.clearByteArray(mAmount);
        Utils.clearByteArray(mCurrencyCode);
        Utils.clearByteArray(mTransactionDate);
        Utils.clearByteArray(mAtc);
        Utils.clearByteArray(mCryptogram);
    }
}
