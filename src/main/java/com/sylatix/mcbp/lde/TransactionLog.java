package com.sylatix.mcbp.lde;

import com.sylatix.mcbp.card.mpplite.ContactlessLog;
import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * An entry of the transaction log of the LDE: what a payment of a card left, as the CMS may ask for
 * it. The byte values are null when the transaction ended before they were known.
 */
public class TransactionLog {

    private final String mDigitizedCardId;
    private final ByteArray mAtc;
    private final ByteArray mAmount;
    private final ByteArray mCurrencyCode;
    private final ByteArray mTransactionDate;
    private final ByteArray mCryptogram;
    private final boolean mRemotePayment;
    private final boolean mCardholderVerified;

    private TransactionLog(String digitizedCardId, ByteArray atc, ByteArray amount, ByteArray currencyCode,
            ByteArray transactionDate, ByteArray cryptogram, boolean remotePayment, boolean cardholderVerified) {
        mDigitizedCardId = digitizedCardId;
        mAtc = atc;
        mAmount = amount;
        mCurrencyCode = currencyCode;
        mTransactionDate = transactionDate;
        mCryptogram = cryptogram;
        mRemotePayment = remotePayment;
        mCardholderVerified = cardholderVerified;
    }

    /**
     * Builds the entry from the log of the payment kernel; the values are copied, so the kernel's
     * log may be wiped afterwards.
     *
     * @param digitizedCardId    card of the transaction
     * @param log                log of the transaction from the payment kernel
     * @param remotePayment      whether it was a remote payment rather than a contactless one
     * @param cardholderVerified whether the cardholder was verified for the transaction
     */
    public static TransactionLog fromTransactionContext(String digitizedCardId, ContactlessLog log,
            boolean remotePayment, boolean cardholderVerified) {
        return new TransactionLog(digitizedCardId, copy(log.getAtc()), copy(log.getAmount()),
                copy(log.getCurrencyCode()), copy(log.getTransactionDate()), copy(log.getCryptogram()),
                remotePayment, cardholderVerified);
    }

    private static ByteArray copy(ByteArray value) {
        return value == null ? null : ByteArray.n(value);
    }

    public String getDigitizedCardId() {
        return mDigitizedCardId;
    }

    public ByteArray getAtc() {
        return mAtc;
    }

    public ByteArray getAmount() {
        return mAmount;
    }

    public ByteArray getCurrencyCode() {
        return mCurrencyCode;
    }

    public ByteArray getTransactionDate() {
        return mTransactionDate;
    }

    public ByteArray getCryptogram() {
        return mCryptogram;
    }

    public boolean isRemotePayment() {
        return mRemotePayment;
    }

    public boolean isCardholderVerified() {
        return mCardholderVerified;
    }
}
